/*
 * Computes lowercase hex MD5 digests of file contents or UTF-8 strings. fileMd5 streams the file
 * through a DigestInputStream and hex-encodes the result with bytesToHex. On any failure it falls
 * back to stringMd5 of the path text itself.
 */
package com.cyvevo.cinema.utils;

import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utils functions for generating the MD5 of files or Strings
 */
public class Md5Util {

  public static String fileMd5(String file) {
    String value = null;

    try {
      MessageDigest messagedigest = java.security.MessageDigest.getInstance("MD5");
      FileInputStream fin = new FileInputStream(file);
      DigestInputStream digest = null;

      try {
        digest = new DigestInputStream(fin, messagedigest);
        byte[] buffer = new byte[256 * 1024];
        while (digest.read(buffer) > 0);
        value = bytesToHex(digest.getMessageDigest().digest());
      } catch (Exception ex) {
        // A failed read or a missing file yields the MD5 of the path string, not of the contents,
        // so callers cannot tell the two apart by format.
        value = stringMd5(file);
      } finally {
        if (digest != null) {
          try {
            digest.close();
          } catch(Exception ex) {
          }
        }
        if (fin != null) {
          try {
            fin.close();
          } catch(Exception ex) {
          }
        }
      }
    } catch(Exception ex) {
      value = stringMd5(file);
    }
    return value;
  }

  public static String stringMd5(String input) {
    byte[] inputBytes;
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      inputBytes = messageDigest.digest(input.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("Huh, MD5 should be supported?", e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("Huh, UTF-8 should be supported?", e);
    }

    StringBuilder hexString = new StringBuilder(inputBytes.length * 2);

    for (int i = 0; i < inputBytes.length; i++) {
      // Masking turns signed bytes into 0 to 255, and values under 0x10 get a leading zero, so
      // 0x0a becomes "0a" and the result is always 32 characters.
      int b = inputBytes[i] & 0xFF;
      if (b < 0x10) hexString.append('0');
      hexString.append(Integer.toHexString(b));
    }

    return hexString.toString();
  }

  public static String bytesToHex(byte[] src) {
    String stmp = "";
    String value = "";
    for (int n = 0; n < src.length; n++) {
      stmp = Integer.toHexString(src[n] & 0xFF);
      if (stmp.length() == 1) {
        value += "0" + stmp;
      } else {
        value += stmp;
      }
      if (n < src.length - 1) {
        value = "" + value;
      }
    }
    return value;
  }
}
