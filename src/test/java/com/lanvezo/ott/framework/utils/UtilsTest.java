/*
 * Checks the byte, text and device helpers of utils against small inputs with known results, edge
 * cases included.
 */
package com.lanvezo.ott.framework.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvezo.ott.framework.proxy.authen.AuthResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void intToByteArrayIsBigEndian() {
		byte[] dest = new byte[5];
		// 0x01020304 written at offset 1 fills dest[1..4] with 1, 2, 3, 4, most significant byte
		// first, and leaves dest[0] at 0.
		utils.intToByteArray(0x01020304, dest, 1);
		assertArrayEquals(new byte[] { 0, 1, 2, 3, 4 }, dest);
		try {
			// Offset 3 in a 6-byte array leaves room for only three bytes, so the write runs out
			// of bounds.
			utils.intToByteArray(1, new byte[6], 3);
			throw new AssertionError("no room for four bytes");
		} catch (IndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void stringToByteArrayCopiesEncodedBytes() {
		byte[] utf8 = "中文".getBytes(StandardCharsets.UTF_8);
		byte[] dest = new byte[8];
		// "中文" is 6 bytes in UTF-8; the method copies them from the offset and returns how many it
		// wrote.
		assertEquals(6, utils.stringToByteArray("中文", dest, 1));
		assertArrayEquals(utf8, Arrays.copyOfRange(dest, 1, 7));

		dest = new byte[4];
		// With only 4 bytes of room the copy stops at 4, even in the middle of a character, and
		// returns 4; likewise "abc" into 2 bytes gives 2.
		assertEquals(4, utils.stringToByteArray("中文", dest, 0));
		assertArrayEquals(Arrays.copyOf(utf8, 4), dest);
		assertEquals(2, utils.stringToByteArray("abc", new byte[2], 0));
	}

	@Test
	public void bytesToText() {
		byte[] bytes = { 0x0a, (byte) 0xff, 0x01 };
		// Starting at 1 with a count of 5, only the two bytes present are printed, each as two
		// lowercase hex digits and a space.
		assertEquals("ff 01 ", utils.ByteArrayToPrintString(bytes, 1, 5));
		assertEquals("0aff", utils.byteArrayToHexString(bytes, 0, 2));
		// An empty array gives an empty string rather than an error.
		assertEquals("", utils.byteArrayToHexString(new byte[0], 0, 2));
	}

	@Test
	public void textToNumbersAndBlanks() {
		assertEquals(12, utils.stringToInt("12"));
		// Blank or non-numeric text parses to 0, as does a number too big for a long.
		// stringToBoolean is true for a nonzero number and false for the word true.
		assertEquals(0, utils.stringToInt(" "));
		assertEquals(0, utils.stringToInt("x"));
		assertEquals(99999999999L, utils.stringToLong("99999999999"));
		assertEquals(0, utils.stringToLong("99999999999999999999"));
		assertTrue(utils.stringToBoolean("5"));
		assertFalse(utils.stringToBoolean("0"));
		assertFalse(utils.stringToBoolean("true"));
		// isNull counts whitespace-only text as null, and isNotNull is its opposite.
		assertTrue(utils.isNull(" ") && utils.isNull(null));
		assertFalse(utils.isNotNull(" ") || utils.isNotNull(null));
		assertTrue(utils.isNotNull("a"));
		// objToString puts each field on its own line as name=value.
		assertTrue(utils.objToString(new AuthResult()).contains("\nReturnCode=-1"));
	}

	@Test
	public void deviceHelpers() throws Exception {
		// doExec returns the command's output, trailing newline included.
		assertEquals("hi\n", utils.doExec("echo hi"));
		for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			byte[] hardware = intf.getHardwareAddress();
			String mac = hardware == null ? "" : utils.byteArrayToHexString(hardware, 0, hardware.length);
			// Each interface's MAC is the hex of its hardware address, or empty when it has none.
			// Its IP is the first address that is neither loopback nor link-local, or empty.
			assertEquals(intf.getName(), mac, utils.getMacAddress(intf.getName()));

			String ip = "";
			for (InetAddress address : Collections.list(intf.getInetAddresses())) {
				if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
					ip = address.getHostAddress();
					break;
				}
			}
			assertEquals(intf.getName(), ip, utils.getIPAddress(intf.getName()));
		}
	}
}
