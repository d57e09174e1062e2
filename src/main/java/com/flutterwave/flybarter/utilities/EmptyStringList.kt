/*
 * Holds one shared, read-only empty list of strings for reuse.
 */
package com.flutterwave.flybarter.utilities

object EmptyStringList
{
	val emptyList: List<String> = listOf()
}
