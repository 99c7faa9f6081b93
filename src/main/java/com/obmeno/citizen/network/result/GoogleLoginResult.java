package com.obmeno.citizen.network.result;

/**
 * Placeholder type of StartActivity's Google sign-in field; nothing reads members of it.
 */
public class GoogleLoginResult {
}
