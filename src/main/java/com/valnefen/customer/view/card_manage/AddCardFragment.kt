/*
 * Lets the user enter a card holder name, number, expiry and CVV, validates them locally and sends
 * them to the add-card endpoint. Two text watchers reshape input while it is typed: the number
 * into space-separated blocks of four, and the expiry into a month followed by /. The save click
 * handler copies the fields into exp_month, exp_year, cardNumber, cardCVV and cardHolderName,
 * which addCard then reads for the request. A 200 reply can notify the target fragment, then pops
 * this screen and shows a confirmation.
 */
package com.valnefen.customer.view.card_manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.valnefen.customer.R
import com.valnefen.customer.api.ApiService
import com.valnefen.customer.api.NetworkManager
import com.valnefen.customer.model.errorresponse.ErrorResponse
import com.valnefen.customer.utils.Label
import com.valnefen.customer.utils.Utility
import com.valnefen.customer.view.BaseFragment

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import retrofit2.Response

/**
 * Argument keys read back in onCreate into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * comeFrom decides what follows a successful save; add_card_on_book_job, matched ignoring case,
 * also reports the new card to the target fragment.
 */
class AddCardFragment(var comeFrom: String) : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    var addCardView: View? = null
    lateinit var edtExpiryDate: EditText
    lateinit var edtCardHolderName: EditText
    lateinit var edt_first_card_number: EditText
    lateinit var edtCVV: EditText
    var btnSaveCard: Button? = null
    var txt_card_number_txt_lbl2: TextView? = null
    var ll_card_number: LinearLayout? = null
    var tvInfoSecurely: TextView? = null
    /**
     * Separator that the card-number watcher inserts every four digits and splits on when it
     * counts blocks.
     */
    private val space = ' '

    /**
     * Filled by the save click handler and read by addCard; they keep the last submitted values
     * until the next save.
     */
    var exp_month = ""
    var exp_year = ""
    var cardNumber = ""
    var cardexpDate = ""
    var cardCVV = ""
    var cardHolderName = ""

    var mBeforeCardNumber = ""
    var mLastChar = ""
    var secondlastdigits = ""
    var thirdlastdigits = ""
    var fourlastdigits = ""
    var mCardNumber = "del"
    private val normalCardEntry = true
    var mEdtCreditNumberOne = ""
    var mEdtCreditNumberTwo = ""
    var mEdtCreditNumberThree = ""
    var mEdtCreditNumberFour = ""


    /**
     * A missing arguments Bundle leaves param1 and param2 null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    private fun setFocus(calledFrom: Int, edtText: EditText) {

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        addCardView = inflater.inflate(R.layout.fragment_add_card, container, false)
        return addCardView
    }

    /**
     * The toolbar title is set on every resume rather than once, so it is reapplied whenever this
     * fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        base.setToolbar(Utility.getStringSharedPreferences(base, "LBL_CARD_DETAILS"), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit fields must be bound before the autofill calls, watchers and click
        // handler below touch them.
        edtCardHolderName = view.findViewById<View>(R.id.edtCardHolderName) as EditText
        edtExpiryDate = view.findViewById<View>(R.id.edtExpiryDate) as EditText
        edt_first_card_number = view.findViewById<View>(R.id.edt_first_card_number) as EditText
        edtCVV = view.findViewById<View>(R.id.edtCVV) as EditText

        // On API 26 and above, asks the autofill service to offer values for each card field, but
        // only when autofill is both supported and enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofillManager: AutofillManager? = context!!.getSystemService(AutofillManager::class.java)
            if (autofillManager != null && autofillManager.isAutofillSupported && autofillManager.isEnabled) {
                autofillManager.requestAutofill(edtCardHolderName)
                autofillManager.requestAutofill(edt_first_card_number)
                autofillManager.requestAutofill(edtExpiryDate)
                autofillManager.requestAutofill(edtCVV)
                Log.d("autofill", "enabled")
            } else {
                Log.d("autofill", "not enabled")
            }
        }
        // Standard autofill hint names tell the service which saved value belongs in which field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edtCardHolderName.setAutofillHints("name")
            edt_first_card_number.setAutofillHints("creditCardNumber")
            edtExpiryDate.setAutofillHints("creditCardExpirationDate")
            edtCVV.setAutofillHints("creditCardSecurityCode")

        }

        edt_first_card_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Groups the card number in blocks of four digits separated by spaces
            override fun afterTextChanged(editable: Editable) {
                // At lengths 5, 10, 15 or 20, a trailing space is removed. For example,
                // backspacing 1234 5 leaves 1234 followed by a space, which becomes 1234, so no
                // separator dangles.
                if (editable.length > 0 && editable.length % 5 == 0) {
                    val lastChar = editable[editable.length - 1]
                    if (space == lastChar) {
                        editable.delete(editable.length - 1, editable.length)
                    }
                }
                // When a digit lands at a length divisible by five, a space goes in before it:
                // typing 5 after 1234 gives 12345, then 1234 5. Once the text already splits into
                // four blocks, e.g. a 17th digit, nothing is inserted. The insert re-enters this
                // callback, which then sees a length not divisible by five and does nothing.
                if (editable.length > 0 && editable.length % 5 == 0 && Character.isDigit(
                                editable[editable.length - 1]
                        )

                ) {
                    val split = TextUtils.split(editable.toString(), space.toString())
                    if (split.size <= 3) {
                        editable.insert(editable.length - 1, space.toString())
                    }
                }
            }
        })

        // This watcher rewrites its own EditText through setText rather than only editing the
        // Editable it receives, so it is bound to that field.
        edtExpiryDate.addTextChangedListener(TwoDigitsCardTextWatcher(edtExpiryDate))
        ll_card_number = view.findViewById(R.id.ll_card_number)
        txt_card_number_txt_lbl2 = view.findViewById(R.id.txt_card_number_txt_lbl2)
        tvInfoSecurely = view.findViewById(R.id.tvInfoSecurely)
        btnSaveCard = view.findViewById(R.id.btnSaveCard)

        // Every visible string is looked up by key through Utility.getStringSharedPreferences
        // rather than from Android resources.
        edtCardHolderName.hint = Utility.getStringSharedPreferences(base, "LBL_CARD_HOLDER_NAME")
        edtExpiryDate.hint = Utility.getStringSharedPreferences(base, "LBL_EXP_DATE")
        edtCVV.hint = Utility.getStringSharedPreferences(base, "LBL_CVV")

        txt_card_number_txt_lbl2!!.text = Utility.getStringSharedPreferences(base, "LBL_CARD_NUMBER")
        btnSaveCard!!.text = Utility.getStringSharedPreferences(base, "LBL_SAVE_CARD")
        tvInfoSecurely!!.text = Utility.getStringSharedPreferences(base, Label.LBL_YOUR_PAYMENT_INFO_IS_STORED_SECURELY)

        btnSaveCard!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Spaces added by the number watcher are stripped, so 1234 5678 9012 3456 is sent
                // as 16 digits.
                cardNumber = edt_first_card_number.text.toString().trim()
                cardNumber = cardNumber.replace(" ", "")
                cardNumber = cardNumber.trim()
                cardexpDate = edtExpiryDate.text.toString()
                cardCVV = edtCVV.text.toString()
                // Splitting on / gives month then year, e.g. 03/2025 yields 03 and 2025; with no /
                // present the year is an empty string.
                val mParts = cardexpDate.split("/").toTypedArray()
                cardHolderName = edtCardHolderName.text.toString()

                Log.e("addCard", "cardHolderName = $cardHolderName")
                Log.e("addCard", "cardexpDate = $cardexpDate")
                exp_month = mParts[0]
                exp_year = mParts.getOrElse(1) { "" }

                // Calendar.MONTH counts from 0, so adding 1 puts it on the 1 to 12 scale the user
                // types.
                val calendar: Calendar = Calendar.getInstance()
                val year: Int = calendar.get(Calendar.YEAR)
                val month: Int = calendar.get(Calendar.MONTH) + 1
                Log.e("addCard", "year = $year")
                Log.e("addCard", "month = $month")
                // Checks run in order and stop at the first failure, showing one message. The
                // month and year comparisons are reached only once the expiry has at least 7
                // characters. They compare against the four-digit Calendar.YEAR, so a two-digit
                // year like 03/25 is already stopped by the length check. The card number length
                // is counted after spaces are removed.
                if (cardHolderName.isEmpty()) {
                    edtCardHolderName.requestFocus()
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_CARD_HOLDER_NAME"))
                } else if (cardNumber.isEmpty()) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_CARD_NUMBER"))
                    edt_first_card_number.requestFocus()
                } else if (cardNumber.trim().length < 16) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_VALID_CARD_NUMBER"))
                } else if (cardexpDate.isEmpty()) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_EXPIRY_DATE"))
                    edtExpiryDate.requestFocus()
                } else if (cardexpDate.length < 7) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_VALID_EXPIRY_DATE"))
                    edtExpiryDate.requestFocus()
                } else if (exp_year.toInt() == year && exp_month.toInt() < month) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_VALID_MONTH"))
                    edtExpiryDate.requestFocus()
                } else if (exp_year.toInt() < year) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_VALID_YEAR"))
                    edtExpiryDate.requestFocus()
                } else if (cardCVV.isEmpty()) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_CVV_CODE"))
                    edtCVV.requestFocus()
                } else if (cardCVV.length < 3) {
                    base.showMsg(Utility.getStringSharedPreferences(base, "MSG_PLEASE_ENTER_VALID_CVV_CODE"))
                    edtCVV.requestFocus()
                } else {
                    // The keyboard is closed and the request sent only after every check passes.
                    hideKeyboard()
                    addCard()
                }
            }

        })
    }

    /**
     * Sends the values captured by the save handler; when isOnline() reports false, it returns
     * without sending anything.
     */
    private fun addCard() {
        if (!isOnline()) {
            return
        }
        Log.e("addCard", "exp_month = $exp_month")
        Log.e("addCard", "exp_year = $exp_year")
        val apiInterface = NetworkManager.createRetrofit().create(ApiService::class.java)
        // customer_id is read from appPrefrence when the request is built. The call runs on the io
        // scheduler and its callbacks on the main thread, so views and base can be used inside
        // them.
        apiInterface.callAddCard(
                appPrefrence.getString("customer_id"), cardHolderName, cardNumber, exp_month, exp_year, cardCVV
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<CardApiResponse>> {
                    // The loader is shown here and hidden in onNext, onError and onComplete, so it
                    // is cleared after a success, an error code or a failed call.
                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onNext(response: Response<CardApiResponse>) {
                        hideLoading()
                        if (response.code() == 200) {
                            // When comeFrom is add_card_on_book_job, the caller must have set
                            // targetFragment, since it is dereferenced with !!. Its
                            // onActivityResult is called directly with RESULT_OK and a cardAdded
                            // extra of Refresh, before this fragment is popped.
                            if (comeFrom.equals("add_card_on_book_job", ignoreCase = true)) {
                                val intent = Intent()
                                intent.putExtra("cardAdded", "Refresh")
                                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                            }
                            base.onBackPressed()
                            base.showMsg(Utility.getStringSharedPreferences(base, "CARD_ADDED_SUCCESSFULLY"))
                        } else if (response.code() == 500) {
                            // A 500 shows a fixed label. Other non-200 codes, apart from 412 and
                            // 509, take their message from the error body below.
                            base.showMsg(Utility.getStringSharedPreferences(base, Label.MSG_INTERNAL_SERVER_ERROR))
                        } else if (response.code() == 412 || response.code() == 509) {
                        } else {
                            // The error body is parsed with Gson as ErrorResponse and its
                            // error.message is shown. A missing body or unparseable JSON is caught
                            // and only logged, so the user sees no message.
                            try {
                                hideLoading()
                                val gson = Gson()
                                val errorResponse = gson.fromJson(
                                        response.errorBody()!!.string(),
                                        ErrorResponse::class.java
                                )
                                base.showMsg(errorResponse.error.message)

                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.e("Complateeeeeer", "Error==>" + response.errorBody())
                            }
                        }

                    }

                    // Errors delivered to onError only hide the loader.
                    override fun onError(e: Throwable) {
                        hideLoading()
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })

    }


    private fun setNumbers(calledFrom: Int) {

    }

    /**
     * normalCardEntry is a constant true, so this copies the number field into mEdtCreditNumberOne
     * and the label-visibility branch does not run.
     */
    fun visibleHintofCreditcard() {
        if (normalCardEntry) {
            mEdtCreditNumberOne = edt_first_card_number.text.toString()
        } else {
            mEdtCreditNumberOne = edt_first_card_number.text.toString()
            if (TextUtils.isEmpty(mEdtCreditNumberOne) && TextUtils.isEmpty(
                            mEdtCreditNumberTwo
                    ) && TextUtils.isEmpty(mEdtCreditNumberThree) && TextUtils.isEmpty(mEdtCreditNumberFour)
            ) {
                txt_card_number_txt_lbl2!!.visibility = View.VISIBLE
                edt_first_card_number.requestFocus()
            }
        }
        // The lambda is only created here, it is never invoked
        val showKeyboard = {
            val view: View? = base.currentFocus
            if (view != null) {
                val inputMethodManager: InputMethodManager = base.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT)

            }
        }
    }

    /**
     * beforeTextChanged records the text length so that afterTextChanged can tell deleting from
     * typing. Each setText re-enters the watcher, which takes a fresh snapshot before the nested
     * afterTextChanged runs.
     */
    class TwoDigitsCardTextWatcher(val mEditText: EditText) : TextWatcher {
        private var mLength = 0

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clears any error on the field as soon as its text changes.
            mEditText.error = null
            val s = mEditText.text.toString()
            val length = s.length
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            mLength = mEditText.text.length
        }

        // Formats the expiry date as MM/ while typing
        override fun afterTextChanged(s: Editable) {
            var s: Editable = s
            var length = mEditText.text.length
            val isDeleting = mLength > length
            // While deleting, text starting with / is left alone so that backspacing is not
            // undone.
            if (isDeleting && s.toString().startsWith(TwoDigitsCardTextWatcher.Companion.SPACE)) {
                return
            }
            if (s.length == 1 && !isNumberChar(s[0].toString())) {
                mEditText.setText(TwoDigitsCardTextWatcher.Companion.DEFAULT_MONTH + TwoDigitsCardTextWatcher.Companion.SPACE)
            } else if (s.length == 1 && !isCharValidMonth(s[0])) {
                // A first digit above 1 cannot begin a two-digit month, so it is padded: typing 5
                // becomes 05/. A 0, 1 or non-digit is kept so that 10 to 12 can be typed.
                mEditText.setText(
                        TwoDigitsCardTextWatcher.Companion.INITIAL_MONTH_ADD_ON.toString() + s[0].toString() + TwoDigitsCardTextWatcher.Companion.SPACE
                )
            } else if (s.length == 2 && s[s.length - 1].toString() == TwoDigitsCardTextWatcher.Companion.SPACE) {
                // A single digit followed by / gets a leading 0, e.g. 1/ becomes 01/.
                mEditText.setText(TwoDigitsCardTextWatcher.Companion.INITIAL_MONTH_ADD_ON + s.toString())
            } else if (!isDeleting && s.length == 2 && (s[s.length - 1].toString() != TwoDigitsCardTextWatcher.Companion.SPACE)) {
                // Two characters typed without a separator get / appended, e.g. 12 becomes 12/.
                // When deleting, 12/ shrinks to 12 and is left as is, so the / can be removed.
                mEditText.setText(
                        mEditText.text.toString() + TwoDigitsCardTextWatcher.Companion.SPACE
                )
            } else if (s.length == 3 && (s[s.length - 1].toString() != TwoDigitsCardTextWatcher.Companion.SPACE) && !isDeleting) {
                // A third character typed straight after two digits is split off by /, e.g. 123
                // becomes 12/3.
                s.insert(2, TwoDigitsCardTextWatcher.Companion.SPACE)
                mEditText.setText(s.toString())
            } else if (s.length > 3 && !isCharValidMonth(s[0])) {
                // Longer text whose first digit is above 1, e.g. a pasted 5/2025, gets a leading 0
                // and reads 05/2025.
                mEditText.setText(TwoDigitsCardTextWatcher.Companion.INITIAL_MONTH_ADD_ON + s)
            }
            // The cursor is moved to the end only while typing, so characters added by setText do
            // not land after it. While deleting, the cursor is not touched.
            if (!isDeleting) {
                length = mEditText.text.toString().length
                mEditText.setSelection(length)
            }
        }

        /**
         * Non-digits count as 0, so only the digits 2 to 9 return false.
         */
        private fun isCharValidMonth(charFromString: Char): Boolean {
            val integer = if (Character.isDigit(charFromString)) Integer.parseInt(charFromString.toString()) else 0
            return integer <= 1
        }

        private fun isNumberChar(string: String): Boolean {
            Regex(string)
            return true
        }

        /**
         * SPACE holds the / separator, and INITIAL_MONTH_ADD_ON is the padding 0 placed before a
         * single-digit month.
         */
        companion object {
            private const val SPACE = "/"
            private const val INITIAL_MONTH_ADD_ON = "0"
            private const val DEFAULT_MONTH = "01"
        }
    }


}
