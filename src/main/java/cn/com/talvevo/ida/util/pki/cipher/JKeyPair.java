/*
 * Pairs a public and a private JKey exactly as given; either may be null, since nothing is
 * checked.
 */
package cn.com.talvevo.ida.util.pki.cipher;

public class JKeyPair
{
  private JKey pubKey;
  private JKey prvKey;

  public JKeyPair(JKey pubKey, JKey prvKey)
  {
    this.pubKey = pubKey;
    this.prvKey = prvKey;
  }

  public JKey getPublicKey()
  {
    return this.pubKey;
  }

  public JKey getPrivateKey()
  {
    return this.prvKey;
  }
}
