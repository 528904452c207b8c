package com.valnefen.customer.model.contactusresponse;

/**
 * Gson model for the contact-us reply. The caller reads only the HTTP code.
 */
public class ContactUsApiResponse {
}
