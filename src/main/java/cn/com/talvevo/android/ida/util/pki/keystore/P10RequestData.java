/*
 * Plain holder that pairs a P10Request string with a CKID string, set and read through its
 * accessors.
 */
package cn.com.talvevo.android.ida.util.pki.keystore;

public class P10RequestData
{
	private String P10Request;
	private String CKID;

	public String getP10Request()
	{
		return this.P10Request;
	}

	public void setP10Request(String value)
	{
		this.P10Request = value;
	}

	public String getCKID()
	{
		return this.CKID;
	}

	public void setCKID(String value)
	{
		this.CKID = value;
	}

	public P10RequestData() {
	}
}
