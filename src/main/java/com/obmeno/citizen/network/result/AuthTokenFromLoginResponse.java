package com.obmeno.citizen.network.result;

/**
 * What AuthTokenFromLoginTask hands back to SelectLocationAreaActivity; the screens only pass it
 * around, so it carries no fields of its own.
 */
public class AuthTokenFromLoginResponse {
}
