/*
 * Parses distinguished-name strings into an X509Name, keeps the last one parsed as the current DN,
 * and renders it back as a string, as attribute values or in the JDK's X500Principal form.
 * DNConvert, dnSort and convertSun all replace the current DN, while getDNInfo, tostring and the
 * equals methods read it. A rule map given to setRules is applied to each X509Name before
 * rendering, so setRules should be called before the conversions whose output it should shape.
 */
package cn.com.talvevo.ida.util.pki.cert.dn;

import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * DN操作中间类
 */
public class DNTool{
  
  /**
   * Current DN, null until the String constructor, DNConvert, dnSort or convertSun sets it;
   * getDNInfo and tostring return null while it is unset.
   */
  private X509Name x509=null;
  private java.util.HashMap dnrules=null;

  public DNTool() {
  }
  
  public DNTool(java.lang.String dn) {
    dn=dn.trim();    
    x509=new X509Name(dn);
     if (dnrules!=null) {
      x509.setRules(this.dnrules);
    }
  }
  
  
  /**用户对DN中特定的属性设置编码规则
   * @param dnrules 
   */
  public void setRules(java.util.Map dnrules){
    // The map is cast, so anything other than a HashMap throws ClassCastException; the same map
    // object is kept by reference, so later changes to it are seen here.
    this.dnrules=(java.util.HashMap)dnrules;
  }

  /**
   * 验证DN的语法
   * @param dn
   * @return
   */
  public boolean dnCheck(java.lang.String dn)throws Exception {    
    // Syntax is judged only by whether X509Name accepts the trimmed string; any exception,
    // including the one a null dn raises at trim, yields false, and the current DN is left
    // unchanged.
    try{
      dn=dn.trim();     
      X509Name x509n=new X509Name(dn);        
      if (dnrules!=null)
        x509n.setRules(dnrules);     
     
      return true;
    }catch(Exception e){
      return false;
     }      
  }

  /**
   * 获取DN中属性的值
   * @param id 缩写或者OID
   * @return
   */
  public List getDNInfo(String id){
    
    if (x509==null) return null;   
    List value=new ArrayList();   
    
    id=id.toUpperCase();
    int i=0;
    if (dnrules!=null)  x509.setRules(dnrules);
    Vector values=x509.getValues(); 
    Vector oids=x509.getOIDs();
    
    // The key is looked up in lower case, so "CN", "cn" and "Cn" reach the same OID; an id the
    // table lacks gives null rather than an empty list.
    Object tempid=X509Name.DefaultLookUp.get(id.toLowerCase());
    if (tempid==null)
      return null;   
    
    // Collects every value whose OID matches, in DN order; for CN=a,OU=x,OU=y and id "ou" the
    // result is [x, y], provided the table maps ou.
    while(i!=oids.size()){            
      if (tempid.equals(oids.get(i)))        
        value.add((String)values.elementAt(i));
     
        i++;
    }
    return value;
  }

  /**
   * 解析DN并按规范顺序转换
   * @param dn
   * @return
   */
  public String dnSort(java.lang.String dn)throws Exception {
    // Delegates to DNConvert, so it also replaces the current DN.
    return this.DNConvert(dn);
  }

  /**
   * 解析DN并转换为规范字符串,同时作为当前DN
   * @param dn
   * @return
   */
  
  public String DNConvert(java.lang.String dn)throws Exception {    
    dn=dn.trim(); 
    
    // A string X509Name cannot parse throws here, before the current DN is touched.
    X509Name x509n=new X509Name(dn);             
    this.x509=x509n;
    
    if (dnrules!=null){
      x509n.setRules(dnrules);    
      x509.setRules(dnrules);
    }
    
    return x509n.toString().trim();   
  }

  /**
   * 是否自身相等
   * @param obj
   * @return
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }    
    if (!(obj instanceof DNTool)) {
      return false;
    }    
    // Compares by rendering the other tool's current DN and parsing it against this one; the other
    // object is not modified.
    return this.equals(((DNTool)obj).tostring());     
  }

  /**
   * 比较传入 是否与当前对象 相等
   * @param dn
   * @return
   */
  public boolean equals(String dn){
    String dn2=null;
    X509Name current=this.x509;
    try{
      // DNConvert replaces the current DN with dn, so the current DN is put back before the
      // comparison; a parse failure is printed and gives false.
      dn2=DNConvert(dn);
    }catch(Exception e){e.printStackTrace();}
    this.x509=current;
    return (dn2!=null && dn2.equals(tostring())); 
  }

  /**
   * 解析当前DN为字符串
   * @return
   */
  public String tostring(){
    if (this.x509==null)  return null;
    
    // Rules are reapplied on each call, so a setRules made after parsing still shapes the output.
    if (this.dnrules!=null)
      this.x509.setRules(this.dnrules);
      
    return this.x509.toString().trim();
  }

  /**
   * 参照SUN标准转换JIT DN符合SUN规范的DN
   * @param dn
   * @return
   */
  public String convertSun(String dn)throws Exception{    
    dn=dn.trim();   
    
    X509Name x509n=new X509Name(dn);        
    this.x509=x509n;
    if (dnrules!=null){
      x509n.setRules(this.dnrules);
      x509.setRules(dnrules);
    }
    
    // The DN is DER-encoded and given to X500Principal, so the result follows the JDK's rendering
    // rather than X509Name's.
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
    DEROutputStream dOut = new DEROutputStream(bOut);
    
    dOut.writeObject(x509n.getDERObject());	
    
    byte[] data=bOut.toByteArray();
    dOut.close();    
    
    return (new javax.security.auth.x500.X500Principal(data)).toString().trim();    
  }
  
  public static void main(String[] args) throws Exception {
		
    HashMap dnrules=new HashMap(); 
    dnrules.put("O","UTF8String");
    dnrules.put("OU","IA5String");
    dnrules.put("CN","PrintableString");
    
		DNTool def = new DNTool();
		System.out.println(def.DNConvert("c=cn,o=jit,cn=test"));
       
		// Runs the same escaped-quote DN through both converters so their outputs can be compared.
		DNTool dn = new DNTool();
		System.out.println("source dn:");
		System.out.println("CN=\\\",O=JIT,C=CN,OU=123");
		System.out.println("dn.DNConvert:");		
		System.out.println(dn.DNConvert("CN=\\\",O=JIT,C=CN,OU=123"));
		System.out.println("dn.convertSun:");
		System.out.println(dn.convertSun("CN=\\\",O=JIT,C=CN,OU=123"));
		System.out.println(dn.DNConvert("sn=A,O=JIT,C=CN"));      
        
	}  
}
