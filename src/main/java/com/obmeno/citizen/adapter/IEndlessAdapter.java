/*
 * Declares a single callback, onLastRowShown, through which an adapter learns that its final row
 * has been shown.
 */
package com.obmeno.citizen.adapter;

public interface IEndlessAdapter {
	public void onLastRowShown();
}
