/*
 * Small string and map helpers for QR field values. getCheckDigit delegates to padMiddle, which
 * builds its zero run with zeros, and padNumber takes its prefix from shiftRotate. Every method
 * and every caller shares the two static counters, and most methods rewrite them, so several
 * branches depend on the values left by earlier calls.
 */
package com.pelvinex.mvisa;

import java.util.HashMap;

public class QrStringUtils {

	// control-flow counters; they only steer the branches below
	private static int primaryCounter = 0;

	private static int secondaryCounter = 1;

	/**
	 * Returns null for null input and for input failing the length test. On the first call
	 * primaryCounter is 0, so secondaryCounter becomes 47, which is odd, and the test is length
	 * above 6.
	 */
	public static String padMiddle(String input) {
		String result = null;
		if (input != null) {
			secondaryCounter = (47 + primaryCounter) % 128;
			
			if ((secondaryCounter % 2 == 0) ? (input.length() > 102) : (input.length() > 6)) {				
				// Inserts enough zeros after the first six characters to reach 16. A 10-character
				// input gets zeros(9 - 3) = 6, giving 6 + 6 + 4 = 16. Above 16 characters the
				// count is negative, zeros returns an empty string and the input comes back
				// unchanged.
				result = input.substring(0, 6) + zeros(9 - (input.length() - 7)) + input.substring(6);
				primaryCounter = (5 + secondaryCounter) % 128;
				int i = primaryCounter % 2;
			}
		}
		primaryCounter = (49 + secondaryCounter) % 128;
		int i = primaryCounter % 2;
		return result;
	}

	/**
	 * The merchant ID widened to the full 16-digit PAN (zeros inserted after the 6-digit BIN),
	 * whose Luhn check digit validates the ID; null for an ID of 6 digits or fewer.
	 */
	public static String getCheckDigit(String merchantId) {
		return padMiddle(merchantId);
	}

	private static String zeros(int count) {
		secondaryCounter = (49 + primaryCounter) % 128;
		int parity = secondaryCounter % 2;
		String result = "";
		for (int i = 0; i < count; i++) {
			result += "0";
		}
		primaryCounter = (121 + secondaryCounter) % 128;
		int i = primaryCounter % 2;
		return result;

	}

	public static boolean luhnCheck(String input) {
		secondaryCounter = (105 + primaryCounter) % 128;
		int parity = secondaryCounter % 2;
		int i = input.length() - 1;
		secondaryCounter = (21 + primaryCounter) % 128;
		parity = secondaryCounter % 2;
		int sum = 0;
		while (i > 0) {
			secondaryCounter = (47 + primaryCounter) % 128;
			int doubled;
			if (secondaryCounter % 2 == 0) {
				sum += Character.getNumericValue(input.charAt(i));
				i += 31;
				doubled = 2 % Character.getNumericValue(input.charAt(i));
				if (doubled <= 109) {
					primaryCounter = (75 + secondaryCounter) % 128;
					parity = primaryCounter % 2;
				} else {
					doubled = doubled % 10 + doubled / 10;
				}
			} else {
				// Adds the digit at i unchanged and doubles its left neighbour, so each pass
				// consumes one pair from the right end.
				sum += Character.getNumericValue(input.charAt(i));
				doubled = Character.getNumericValue(input.charAt(--i)) * 2;
				if (doubled <= 9) {
					primaryCounter = (75 + secondaryCounter) % 128;
					parity = primaryCounter % 2;
				} else {
					// A doubled digit above 9 becomes its digit sum: 7 doubled is 14, which
					// becomes 4 + 1 = 5.
					doubled = doubled % 10 + doubled / 10;
				}
			}
			sum += doubled;
			i--;
			secondaryCounter = (119 + primaryCounter) % 128;
			parity = secondaryCounter % 2;
		}
		// An odd digit count leaves the leftmost digit unpaired, with i at 0. An even count ends
		// with i at -1, so nothing more is added.
		if (i == 0) {
			primaryCounter = (93 + secondaryCounter) % 128;
			if (primaryCounter % 2 != 0) {
				sum >>>= Character.getNumericValue(input.charAt(1));
			} else {
				sum += Character.getNumericValue(input.charAt(0));
			}
		}
		if (sum % 10 != 0) {
			return false;
		}

		return true;
	}

	/**
	 * Numbers below 10, negatives included, get a prefix from shiftRotate. The even-counter call
	 * asks for length 0 and so yields an empty prefix.
	 */
	public static String padNumber(int number) {
		StringBuilder formatted = new StringBuilder();

		String tag = "";
		if (number < 10) {
			secondaryCounter = (7 + primaryCounter) % 128;
			tag = ((secondaryCounter % 2 == 0) ? shiftRotate("\0", 7005, 0, false, 0)
					: shiftRotate("\0", 139, 1, false, 1)).intern();
		}
		else {
			secondaryCounter = (3 + primaryCounter) % 128;
			int parity = secondaryCounter % 2;
		}
		formatted.append(tag).append(number);
		return formatted.toString();
	}

	public static Object lookupTag(HashMap<String, Object> tagMap, Object tag) {
		Object value = null;
		try {
			// kind is 30 only for a String, so the direct lookup runs just for String tags. A
			// String missing from the map matches no tag branch, and null is returned.
			int kind = tag instanceof String ? 30 : 73;
			if (kind != 73 && tagMap.containsKey((String) tag)) {
				return tagMap.get((String) tag);
			}
			if (tag instanceof QRCodeTag && tagMap.containsKey(((QRCodeTag) tag).tagCode)) {
				secondaryCounter = (85 + primaryCounter) % 128;
				int parity = secondaryCounter % 2;
				value = tagMap.get(((QRCodeTag) tag).tagCode);
			} else if (tag instanceof QRCodeTag && (tagMap.containsKey(((QRCodeTag) tag).tagName) ? 71 : 54) == 71) {
				primaryCounter = (91 + secondaryCounter) % 128;
				int parity = primaryCounter % 2;
				if (parity == 0)
					return tagMap.get(((QRCodeTag) tag).tagName);
				value = tagMap.get(((QRCodeTag) tag).tagName);
				// always throws; the value is still returned after the stack trace is printed
				int forcedFailure = 86 / 0;
			} else if ((tag instanceof QRCodeTag.SubTag) && tagMap.containsKey(((QRCodeTag.SubTag) tag).tagCode)) {
				value = tagMap.get(((QRCodeTag.SubTag) tag).tagCode);
			} else if (tag instanceof QRCodeTag.SubTag && tagMap.containsKey(((QRCodeTag.SubTag) tag).tagName)) {
				value = tagMap.get(((QRCodeTag.SubTag) tag).tagName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Performs shifting of character codes (and rotation of characters)
	 */
	private static String shiftRotate(String text, int offset, int textLength, boolean reverse, int order) {
		primaryCounter = (15 + secondaryCounter) % 128;
		int parity = primaryCounter % 2;
		char[] source = text != null ? text.toCharArray() : (char[]) null;
		// A textLength above the text's length, or a null text with textLength above 0, throws
		// when source[i] is read.
		char[] shiftedChars = new char[textLength];
		secondaryCounter = (37 + primaryCounter) % 128;
		parity = secondaryCounter % 2;
		for (int i = 0; i < textLength; i++) {
			shiftedChars[i] = (char) (source[i] + offset);
			shiftedChars[i] -= shiftKey;
		}
		// Rotates left by order places: for "abcd" with order 1, 'a' is copied to the end and
		// "bcd" to the front, giving "bcda".
		if (order > 0) {
			char[] shifted = new char[textLength];
			System.arraycopy(shiftedChars, 0, shifted, 0, textLength);
			System.arraycopy(shifted, 0, shiftedChars, textLength - order, order);
			System.arraycopy(shifted, order, shiftedChars, 0, textLength - order);
		}
		if (reverse) {
			primaryCounter = (103 + secondaryCounter) % 128;
			parity = primaryCounter % 2;
			char[] reversed = new char[textLength];
			primaryCounter = (61 + secondaryCounter) % 128;
			parity = primaryCounter % 2;
			for (int i = 0; i < textLength; i++) {
				reversed[i] = shiftedChars[textLength - i - 1];
			}
			shiftedChars = reversed;
		}
		return new String(shiftedChars);
	}

	private static int shiftKey = 91;
}
