package com.valnefen.customer.model.VerifyOtpApiResponses;

/**
 * Gson model for the verify-OTP reply. The caller reads only the HTTP code.
 */
public class VerifyOtpApiResponse {
}
