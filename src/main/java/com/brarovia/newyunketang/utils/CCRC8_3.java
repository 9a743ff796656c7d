/*
 * Computes an 8-bit CRC over a byte array with polynomial 0xAA, and getKey renders a string's CRC
 * as two lowercase hex digits.
 */
package com.brarovia.newyunketang.utils;

public class CCRC8_3 {	
	public static int FindCRC(byte[] pchMessage){
		int wCRC;
		int wPolynomial = 0xAA;
		int i,chChar;
		wCRC=0x0;		
		for(i=0;i<pchMessage.length;i++){
			chChar=pchMessage[i];
			wCRC=wCRC^chChar;
			for (int j=0;j<8;j++){
				if ((wCRC&0x80)!=0){
					wCRC=wCRC<<1;
					wCRC=wCRC^wPolynomial;
				}else{
					wCRC=wCRC<<1;
				}				
			} 
		}
		// Left shifts push bits above bit 7, so only the low byte is kept and the result is 0 to
		// 255.
		wCRC = wCRC&0xFF;
		return wCRC ;
	}

	public static String getKey(String name) {
		int crc = CCRC8_3.FindCRC(name.getBytes());
		String hexString = Integer.toHexString(crc);
		// Values below 16 get a leading zero, so 10 becomes "0a".
		if (crc < 16) {
			hexString = "0" + hexString;
		}
		return hexString;
	}
}
