/*
 * Extracts the issuer and subject names of a certificate, and the issuer name of a CRL, as
 * X509Principal objects. Each method takes the DER to-be-signed bytes from the JCA object and
 * reads one ASN.1 object from them with the asn1Ext stream. It parses that object into a TBS
 * structure and wraps the selected name. Parsing IOExceptions are rethrown as the checked
 * exception type the JCA accessor already declares, so callers deal with one exception kind per
 * method.
 */
package cn.com.talvevo.ida.util.pki.jce;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.TBSCertList;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.TBSCertificateStructure;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

public class PrincipalUtil
{
	public static X509Principal getIssuerX509Principal(
		X509Certificate    cert)
		throws CertificateEncodingException
	{
		try
		{
			
			// getTBSCertificate itself declares CertificateEncodingException, which passes through
			// this method unchanged.
			ByteArrayInputStream bis=new ByteArrayInputStream(cert.getTBSCertificate());
			ASN1InputStream ainput=new ASN1InputStream(bis);
			TBSCertificateStructure tbsstruc =new TBSCertificateStructure((ASN1Sequence) ainput.readObject());
			
			// The name is built through the X509Name constructor of X509Principal, which starts
			// from the name's DER sequence.
			return new X509Principal(tbsstruc.getIssuer());
		}
		catch (IOException e)
		{
			// Only the text of the IOException is kept; the original exception is not attached as
			// a cause.
			throw new CertificateEncodingException(e.toString());
		}
	}
	
	public static X509Principal getSubjectX509Principal(
		X509Certificate    cert)
		throws CertificateEncodingException
	{
		try
		{

			
			ByteArrayInputStream bis=new ByteArrayInputStream(cert.getTBSCertificate());
			ASN1InputStream ainput=new ASN1InputStream(bis);
			TBSCertificateStructure tbsstruc =new TBSCertificateStructure((ASN1Sequence) ainput.readObject());
			
			
			// Same parse as the issuer case, but the subject name is taken from the structure.
			return new X509Principal(tbsstruc.getSubject());
		}
		catch (IOException e)
		{
			throw new CertificateEncodingException(e.toString());
		}
	}
	
	public static X509Principal getIssuerX509Principal(
		X509CRL    crl)
		throws CRLException
	{
		try
		{
			// Same steps as for certificates, but using the CRL's to-be-signed list and the
			// TBSCertList structure.
			ByteArrayInputStream bis=new ByteArrayInputStream(crl.getTBSCertList());
			ASN1InputStream ainput=new ASN1InputStream(bis);
			TBSCertList tbsstruc =new TBSCertList((ASN1Sequence) ainput.readObject());
			
			return new X509Principal(tbsstruc.getIssuer());	
		}
		catch (IOException e)
		{
			// As above, only the message string of the parse failure is carried into the
			// CRLException.
			throw new CRLException(e.toString());
		}
	}
}
