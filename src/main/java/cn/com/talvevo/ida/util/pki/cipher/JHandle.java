/*
 * Carries the per-operation state of a cryptographic call in one object: a native library handle
 * held as a long, a JCE Cipher, digest, signature and MAC objects, the mechanism and key in use,
 * and the SM3 and SM4 objects with an SM4 context. Each field is held as given, with no checks.
 * The eight-argument constructor fills every field except sm4 and ctx, which only their setters
 * fill, and the two-argument form sets just the two library handles.
 */
package cn.com.talvevo.ida.util.pki.cipher;

import cn.com.talvevo.ida.util.pki.cipher.softsm.SM3Digest;
import cn.com.talvevo.ida.util.pki.cipher.softsm.SM4;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Sm4_Context;

import java.security.MessageDigest;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class JHandle
{
  /**
   * Zero when no native handle was given, as with the no-argument constructor.
   */
  private long hardLibHandle;
  private Cipher softLibHandle;
  /**
   * Package-private, so classes in this package may read and write it directly as well as through
   * the accessors.
   */
  SM3Digest sm3;
  MessageDigest dig;
  Signature signature;
  Mechanism mech;
  JKey key;
  Mac mac;
  SM4 sm4;
  Sm4_Context ctx;
 
  public JHandle()
  {
  }

  public JHandle(long hardLibHandle, Cipher softLibHandle, SM3Digest sm3, MessageDigest dig, Signature signature, Mechanism mech, JKey key, Mac mac)
  {
    this.hardLibHandle = hardLibHandle;
    this.softLibHandle = softLibHandle;
    this.sm3 = sm3;
    this.dig = dig;
    this.signature = signature;
    this.mech = mech;
    this.key = key;
    this.mac = mac;
  }

  public JHandle(long hardLibHandle, Cipher softLibHandle)
  {
    this.hardLibHandle = hardLibHandle;
    this.softLibHandle = softLibHandle;
  }

  public long getHardLibHandle()
  {
    return this.hardLibHandle;
  }

  public Cipher getSoftLibHandle()
  {
    return this.softLibHandle;
  }

  public SM3Digest getSm3()
  {
    return this.sm3;
  }

  public void setSm3(SM3Digest sm3)
  {
    this.sm3 = sm3;
  }

  public MessageDigest getDig()
  {
    return this.dig;
  }

  public void setDig(MessageDigest dig)
  {
    this.dig = dig;
  }

  public Signature getSignature()
  {
    return this.signature;
  }

  public void setSignature(Signature signature)
  {
    this.signature = signature;
  }

  public Mechanism getMech()
  {
    return this.mech;
  }

  public void setMech(Mechanism mech)
  {
    this.mech = mech;
  }

  public JKey getKey()
  {
    return this.key;
  }

  public void setKey(JKey key)
  {
    this.key = key;
  }

  public Mac getMac()
  {
    return this.mac;
  }

  public void setMac(Mac mac) {
    this.mac = mac;
  }

  public SM4 getSm4() {
    return this.sm4;
  }

  public void setSm4(SM4 sm4) {
    this.sm4 = sm4;
  }

  public Sm4_Context getCtx() {
    return this.ctx;
  }

  public void setCtx(Sm4_Context ctx) {
    this.ctx = ctx;
  }

  public void setHardLibHandle(long hardLibHandle) {
    this.hardLibHandle = hardLibHandle;
  }

  public void setSoftLibHandle(Cipher softLibHandle) {
    this.softLibHandle = softLibHandle;
  }
}
