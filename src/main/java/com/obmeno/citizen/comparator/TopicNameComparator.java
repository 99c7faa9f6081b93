/*
 * Orders InnerTopic objects by name with leading and trailing whitespace trimmed, using
 * case-sensitive String.compareTo.
 */
package com.obmeno.citizen.comparator;

import com.obmeno.citizen.network.result.InnerTopic;

import java.util.Comparator;

public class TopicNameComparator implements Comparator<InnerTopic> {

	@Override
	public int compare(InnerTopic lhs, InnerTopic rhs) {
		return lhs.getName().trim().compareTo(rhs.getName().trim());
	}
}
