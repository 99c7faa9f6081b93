/*
 * Holds the preference key and local broadcast action that RegistrationIntentService uses.
 */
package com.obmeno.citizen.gcm;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
