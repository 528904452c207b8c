/*
 * Backend replacement (stubs/server) for the app's backend, which can't be had: languages, labels, CMS pages,
 * settings, FAQ and contact-us.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.State.obj;
import static backend.State.str;

/**
 * What the app reads at its start and in its help screens, from
 * the seed: languages and their labels, the CMS links and the pages behind them, settings, FAQ; and the contact-us
 * messages riders send.
 */
final class Content {

    private final State state;
    private final Accounts accounts;
    final List<Map<String, Object>> messages = new ArrayList<>();

    Content(State state, Accounts accounts) {
        this.state = state;
        this.accounts = accounts;
    }

    /** language/get-language: every language, the default first. */
    Object languages(Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject();
            list.add(obj("id", str(l, "id"), "code", str(l, "code"), "title", str(l, "title")));
        }
        return list;
    }

    /**
     * language/get-label: every label code with its text in the language asked for; a code the language has no text
     * for falls back to the default language's text. With consumer_id (the settings path) the rider's language is kept.
     */
    Object labels(Request r) {
        String languageId = r.get("language_id").isEmpty() ? defaultLanguageId() : r.get("language_id");
        JsonObject all = state.seed.getAsJsonObject("labels");
        if (!all.has(languageId)) {
            throw new ApiError(404, "Language not found");
        }
        if (!r.get("consumer_id").isEmpty()) {
            accounts.consumer(r.get("consumer_id")).languageId = languageId;
        }
        JsonObject own = all.getAsJsonObject(languageId);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> label : all.getAsJsonObject(defaultLanguageId()).entrySet()) {
            JsonElement text = own.has(label.getKey()) ? own.get(label.getKey()) : label.getValue();
            list.add(obj("code", label.getKey(), "value", text.getAsString()));
        }
        return list;
    }

    private String defaultLanguageId() {
        return str(state.seed.getAsJsonArray("languages").get(0).getAsJsonObject(), "id");
    }

    /** cms/get-cms-link: the riders' pages, each a link to the page this server serves. */
    Object cmsLinks(Request r) {
        List<Object> consumer = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("cms")) {
            JsonObject page = e.getAsJsonObject();
            consumer.add(obj("code", str(page, "code"), "title", str(page, "title"), "link", state.baseUrl + "pages/" + str(page, "code")));
        }
        return obj("consumer", consumer);
    }

    /** GET pages/{code}: a CMS page as HTML. */
    Object page(Request r) {
        String code = r.path.substring(r.path.lastIndexOf('/') + 1);
        for (JsonElement e : state.seed.getAsJsonArray("cms")) {
            JsonObject page = e.getAsJsonObject();
            if (str(page, "code").equals(code)) {
                return BackendServer.Raw.html("<html><head><meta charset=\"utf-8\"><title>" + escape(str(page, "title"))
                        + "</title></head><body><h1>" + escape(str(page, "title")) + "</h1><p>" + escape(str(page, "text"))
                        + "</p></body></html>");
            }
        }
        throw new ApiError(404, "Page not found");
    }

    /** setting/get-setting: one settings row. */
    Object settings(Request r) {
        JsonObject s = state.seed.getAsJsonObject("settings");
        return List.of(obj("sos_customer_number", str(s, "sos_customer_number"), "currency", str(s, "currency"),
                "invite_friend_commission", str(s, "invite_friend_commission")));
    }

    /** faq/get-faq-categories: the categories for a role (the app asks for "consumer"). */
    Object faqCategories(Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("faq_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (r.get("role").isEmpty() || r.get("role").equalsIgnoreCase(str(c, "role"))) {
                list.add(obj("id", str(c, "id"), "value", str(c, "value")));
            }
        }
        return list;
    }

    /** faq/get-faqs: the questions and answers of one category. */
    Object faqs(Request r) {
        String categoryId = r.require("faq_category_id", "Please select a category");
        for (JsonElement e : state.seed.getAsJsonArray("faq_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(categoryId)) {
                List<Object> list = new ArrayList<>();
                for (JsonElement f : c.getAsJsonArray("faqs")) {
                    JsonObject faq = f.getAsJsonObject();
                    list.add(obj("id", str(faq, "id"), "value", str(c, "value"), "question", str(faq, "question"),
                            "answer", str(faq, "answer")));
                }
                return list;
            }
        }
        throw new ApiError(404, "Category not found");
    }

    /** common/contact-us: keeps the rider's message for the support team. */
    Object contactUs(Request r) {
        Accounts.Account account = accounts.consumer(r.get("user_id"));
        String question = r.require("question", "Please enter message");
        messages.add(obj("user_id", account.id, "user_type", r.get("user_type"), "question", question, "created_at", State.iso(Instant.now())));
        return "Your message has been submitted. Our team will contact you soon.";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
