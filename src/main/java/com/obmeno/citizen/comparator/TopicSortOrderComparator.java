/*
 * Orders InnerTopic objects ascending by sort order, taking the sign of the difference between the
 * two values.
 */
package com.obmeno.citizen.comparator;

import com.obmeno.citizen.network.result.InnerTopic;

import java.util.Comparator;

public class TopicSortOrderComparator implements Comparator<InnerTopic> {

	@Override
	public int compare(InnerTopic lhs, InnerTopic rhs) {
		return lhs.getSortOrder() - rhs.getSortOrder();
	}
}
