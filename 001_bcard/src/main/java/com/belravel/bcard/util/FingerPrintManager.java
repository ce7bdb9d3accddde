package com.belravel.bcard.util;

import com.belravel.bcard.bean.PropBean;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class FingerPrintManager {
	private static String keyAlgorithm = "AES";
	public static void main(String[] args) {
		try {
			System.out.println("8BD5F78A2B54AD74A0B0BB9D3FC1619E");
			System.out.println(FingerPrintManager.md5("bCwyCard22/OdHIg02WsTgj9v37Q6eYg==62984300000013283frTilEVY9Mwn5sDK6tFLw==2018-06-05T09:47:59100"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String md5(String text) throws NoSuchAlgorithmException {
		StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes());
            
            byte[] byteData = md.digest();
 
            for (int i = 0; i < byteData.length; i++) {
           	 sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
          throw new NoSuchAlgorithmException(" No Such Algorithm exists "+e);
        }
        
     
        return sb.toString().toUpperCase();
	}
	
	public static String encryptPKCS7(String strDataToEncrypt) throws Exception {
		String strCipherText = new String();
		try {
			Security.addProvider(new BouncyCastleProvider());
			Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			// the key bytes double as the IV
			aesCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PropBean.getAESKey().getBytes(), "AES"), new IvParameterSpec(PropBean.getAESKey().getBytes()));
			byte[] byteCipherText = aesCipher.doFinal(strDataToEncrypt.getBytes());
			strCipherText = Base64.getEncoder().encodeToString(byteCipherText);
		} catch (NoSuchAlgorithmException noSuchAlgo) {
			throw new NoSuchAlgorithmException(" No Such Algorithm exists "
					+ noSuchAlgo);
		} catch (NoSuchPaddingException noSuchPad) {
			throw new NoSuchPaddingException(" No Such Padding exists "
					+ noSuchPad);
		} catch (InvalidKeyException invalidKey) {
			throw new InvalidKeyException(" Invalid Key " + invalidKey);
		} catch (BadPaddingException badPadding) {
			throw new BadPaddingException(" Bad Padding " + badPadding);
		} catch (IllegalBlockSizeException illegalBlockSize) {
			throw new IllegalBlockSizeException(" Illegal Block Size "
					+ illegalBlockSize);
		} catch (InvalidAlgorithmParameterException invalidParam) {
			throw new InvalidAlgorithmParameterException(" Invalid Parameter "
					+ invalidParam);
		} catch (Exception e) {
			throw e;
		}

		return strCipherText;
	}

	public static String decryptPKCS7(String strDataToDecrypt) throws Exception {
		String strPlainText = new String();
		try {
			Security.addProvider(new BouncyCastleProvider());
			Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			// the key bytes double as the IV
			aesCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PropBean.getAESKey().getBytes(), "AES"), new IvParameterSpec(PropBean.getAESKey().getBytes()));
			byte[] byteCipherText = aesCipher.doFinal(Base64.getMimeDecoder().decode(strDataToDecrypt));
			strPlainText = new String(byteCipherText);

		} catch (NoSuchAlgorithmException noSuchAlgo) {
			throw new NoSuchAlgorithmException(" No Such Algorithm exists "
					+ noSuchAlgo);
		} catch (NoSuchPaddingException noSuchPad) {
			throw new NoSuchPaddingException(" No Such Padding exists "
					+ noSuchPad);
		} catch (InvalidKeyException invalidKey) {
			throw new InvalidKeyException(" Invalid Key " + invalidKey);
		} catch (BadPaddingException badPadding) {
			throw new BadPaddingException(" Bad Padding " + badPadding);
		} catch (IllegalBlockSizeException illegalBlockSize) {
			throw new IllegalBlockSizeException(" Illegal Block Size "
					+ illegalBlockSize);
		} catch (InvalidAlgorithmParameterException invalidParam) {
			throw new InvalidAlgorithmParameterException(" Invalid Parameter "
					+ invalidParam);
		} catch (Exception e) {
			throw e;
		}

		return strPlainText;
	}
	
	public static String encryptPKCS5(String text2Encrypt) throws Exception { 
		String encodeTxt = null;
		byte[] password = null;
		Cipher nCipher = null;
		byte[] cipherbyte = null;
		
		try {
			  nCipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); 
			  password = PropBean.getAESKey().getBytes();
		      SecretKey secret = new SecretKeySpec(password, FingerPrintManager.keyAlgorithm);
		      nCipher.init(Cipher.ENCRYPT_MODE, secret);
		      cipherbyte = nCipher.doFinal(FingerPrintManager.pad(text2Encrypt.getBytes()));
		      encodeTxt = Base64.getEncoder().encodeToString(cipherbyte);
			} catch (NoSuchPaddingException e) {
				throw new NoSuchAlgorithmException("encryptKey NoSuchPaddingException :- " + e);
			} catch (InvalidKeyException e) {
				throw new NoSuchAlgorithmException("encryptKey InvalidKeyException :- " + e);
			} catch (IllegalBlockSizeException e) {
				throw new NoSuchAlgorithmException("encryptKey IllegalBlockSizeException :- " + e);
			} catch (BadPaddingException e) {
				throw new NoSuchAlgorithmException("encryptKey BadPaddingException :- " + e);
			} catch (NoSuchAlgorithmException e) {
				throw new NoSuchAlgorithmException("encryptKey NoSuchAlgorithmException :- " + e);
			}catch (Exception e) {
				throw new Exception("encryptKey ERROR :- " + e);
			}
		return encodeTxt;
	}
	  
	public static String decryptPKCS5(String text2Decrypt) throws Exception { 
		byte[] password = null;
		Cipher nCipher = null;
		String decryptedValue = null;
		try {
			  nCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			  password = PropBean.getAESKey().getBytes();
		      SecretKey secret = new SecretKeySpec(password, FingerPrintManager.keyAlgorithm);
		      nCipher.init(Cipher.DECRYPT_MODE, secret);
		      byte[] decodedValue = Base64.getMimeDecoder().decode(text2Decrypt);
		      byte[] decValue = nCipher.doFinal(decodedValue);
		      decryptedValue = new String(decValue).replaceAll("\\u0000+$", ""); // drops the zeros that pad() added
		      
			} catch (NoSuchPaddingException e) {
				throw new NoSuchAlgorithmException("decryptKey NoSuchPaddingException :- " + e);
			} catch (InvalidKeyException e) {
				throw new NoSuchAlgorithmException("decryptKey InvalidKeyException :- " + e);
			} catch (IllegalBlockSizeException e) {
				throw new NoSuchAlgorithmException("decryptKey IllegalBlockSizeException :- " + e);
			} catch (BadPaddingException e) {
				throw new NoSuchAlgorithmException("decryptKey BadPaddingException :- " + e);
			} catch (NoSuchAlgorithmException e) {
				throw new NoSuchAlgorithmException("decryptKey NoSuchAlgorithmException :- " + e);
			}catch (Exception e) {
				throw new Exception("decryptKey ERROR :- " + e);
			}
		  return decryptedValue;
	}
	
	// Zero-fills the input up to the next multiple of 8 bytes (always adds at least one byte)
	private static byte[] pad(byte[] in) {
		    int blockSize = 8; 
		    byte padded[] = new byte[in.length + (blockSize - (in.length % blockSize))];
		    System.arraycopy(in, 0, padded, 0, in.length);
		    for (int i = 0; i < (blockSize - (in.length % blockSize)); i++) {
		      padded[in.length + i] = 0;
		    }
		    return padded;
	}
}
