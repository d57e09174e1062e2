/*
 * Wraps another stream and hands out decrypted bytes one block at a time. When the current block
 * is used up, fillBlock reads eight raw bytes and decryptBlock reverses the rounds in place. The
 * constructor derives four round keys and reads one byte ahead, which lets the last block be
 * recognised and its padding replaced by -1 markers. In mode 3 each ciphertext block becomes the
 * chaining vector for the next.
 */
package com.pelvinex.mvisa;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Decrypts the wrapped stream in 8-byte blocks with a TEA-like cipher, optionally chained with an IV (mode 3).
 */
public class TeaDecryptingInputStream extends FilterInputStream {

	private static final int BLOCK_SIZE = 8;

	/**
	 * The expression evaluates to 40503, which the narrowing cast to short turns into -25033.
	 */
	private static final short delta = (short) ((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D));

	private int block[];

	private int keyProduct;

	private int keyLow;

	private int keyXor;

	private int keyHigh;

	private int rounds;

	private int nextByte;

	private int mode;

	private int iv[];

	private int ivCopy[];

	private int position;

	public TeaDecryptingInputStream(InputStream inputStream, int key[], int primeKey, byte[] initVector, int rounds, int mode)
			throws IOException {
		super(inputStream);
		block = new int[BLOCK_SIZE];
		iv = new int[BLOCK_SIZE];
		ivCopy = new int[BLOCK_SIZE];
		// Starting at BLOCK_SIZE marks the block as used up, so the first read decrypts a block.
		position = BLOCK_SIZE;
		// Clamped to 5..16: 3 becomes 5 and 20 becomes 16.
		this.rounds = Math.min(Math.max(rounds, 5), 16);
		this.mode = mode;
		if (mode == 3) {
			// Only mode 3 uses the vector, and it needs at least 8 entries because applyIv indexes
			// 0 to 7.
			this.iv = toIntArray(initVector);
		}
		// key[0] supplies the high 32 bits and key[1] the low 32 bits; the masks stop sign
		// extension.
		setKey(((long) key[0] & 0xffffffffL) << 32 | (long) key[1] & 0xffffffffL, primeKey);
		nextByte = in.read();
	}

	private void setKey(long l, int primeKey) {
		if (primeKey == 0) {
			setKeySimple(l);
		} else {
			keyLow = (int) l;
			keyProduct = (int) l * primeKey;
			keyXor = (int) l ^ primeKey;
			keyHigh = (int) (l >> 32);
		}
	}

	private int[] toIntArray(byte[] initVector) {
		int res[] = new int[initVector.length];
		for (int i = 0; i < res.length; i++) {
			res[i] = initVector[i] & 255;
		}
		return res;
	}

	private void applyIv() {
		for (int i = 0; i < 8; i++) {
			block[i] = (block[i] ^ iv[i]) & 255;
		}
	}

	private void setKeySimple(long l) {
		keyLow = (int) l;
		long shifted = l >> 3;
		keyProduct = (int) (((long) delta * shifted) >> 32);
		keyXor = (int) (l >> 32);
		keyHigh = (int) (shifted + (long) delta);
	}

	@Override
	public int available() throws IOException {
		// Counts only the unread entries of the current block, not the bytes left in the wrapped
		// stream.
		return BLOCK_SIZE - position;
	}

	@Override
	public int read() throws IOException {
		fillBlock();
		return block[position++];
	}

	@Override
	public long skip(long n) throws IOException {
		long i;
		for (i = 0L; i < n && read() != -1;) {
			++i;
		}
		return i;
	}

	@Override
	public int read(byte buffer[], int offset, int length) throws IOException {
		if (length == 0) {
			return 0;
		}
		int first = read();
		if (first == -1) {
			return -1;
		}
		buffer[offset] = (byte) first;
		int count;
		for (count = 1; count < length;) {
			int next = read();
			if (next == -1) {
				return count;
			}
			buffer[offset + count] = (byte) next;
			count++;
		}
		return count;
	}

	private void fillBlock() throws IOException {
		if (position == BLOCK_SIZE) {
			if (nextByte == -1) {
				// After the end, every refill yields -1 entries, so read keeps returning -1.
				Arrays.fill(block, -1);
				position = 0;
			} else {
				block[0] = nextByte;
				for (int i = 1; i < BLOCK_SIZE; i++) {
					block[i] = in.read();
				}
				decryptBlock();
				nextByte = in.read();
				if (nextByte == -1) {
					// last block: its final byte gives the padding length to strip
					Arrays.fill(block, BLOCK_SIZE - block[BLOCK_SIZE - 1], BLOCK_SIZE, -1);
				}
				position = 0;
			}
		}
	}

	private void decryptBlock() {
		if (mode == 3) {
			// Saves the ciphertext before decrypting, because it becomes the chaining vector once
			// this block is done.
			System.arraycopy(block, 0, ivCopy, 0, block.length);
		}
		int i = (block[0] << 24 & -16777216) + (block[1] << 16 & 16711680) + (block[2] << 8 & 65280) + (block[3] & 255);
		int j = (block[4] << 24 & -16777216) + (block[5] << 16 & 16711680) + (block[6] << 8 & 65280) + (block[7] & 255);
		for (int k = 0; k < rounds; k++) {
			// The delta multiple counts down from rounds to 1, and j is updated before i in each
			// round.
			j -= (i << 4) + keyXor ^ (i + (delta * (rounds - k))) ^ (i >>> 5) + keyHigh;
			i -= (j << 4) + keyLow ^ (j + (delta * (rounds - k))) ^ (j >>> 5) + keyProduct;
		}
		block[0] = i >>> 24;
		block[1] = i >> 16 & 255;

		block[2] = i >> 8 & 255;
		block[3] = i & 255;
		block[4] = j >>> 24;
		block[5] = j >> 16 & 255;
		block[6] = j >> 8 & 255;
		block[7] = j & 255;
		if (mode == 3) {
			applyIv();
			System.arraycopy(ivCopy, 0, iv, 0, ivCopy.length);
		}
	}

	@Override
	public boolean markSupported() {
		return false;
	}

}
