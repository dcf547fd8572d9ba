/*
 * Carries the values for an envelope operation: the envelope data, the encrypted system key and a
 * public key. Each is stored and returned by reference, with no copying or checks.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.cipher.JKey;

public class EnvkeyParam
{

    private byte envData[];
    private byte encedSysKey[];
    private JKey pubKey;

    public JKey getPubKey()
    {
        return pubKey;
    }

    public void setPubKey(JKey pubKey)
    {
        this.pubKey = pubKey;
    }

    public byte[] getEnvData()
    {
        return envData;
    }

    public void setEnvData(byte envData[])
    {
        this.envData = envData;
    }

    public byte[] getEncedSysKey()
    {
        return encedSysKey;
    }

    public void setEncedSysKey(byte encedSysKey[])
    {
        this.encedSysKey = encedSysKey;
    }
}
