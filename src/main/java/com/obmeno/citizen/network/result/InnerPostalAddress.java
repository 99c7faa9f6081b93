package com.obmeno.citizen.network.result;

/**
 * The occupier's postal address, in the shape of the property address.
 */
public class InnerPostalAddress extends InnerPropertyAddress {
}
