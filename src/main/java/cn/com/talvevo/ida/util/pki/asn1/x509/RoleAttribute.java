/*
 * Builds a role attribute whose type identifier is fixed when it is constructed. Each added
 * RoleSyntax is stored in its DER form.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

public class RoleAttribute
  extends Attribute
{
  public RoleAttribute()
  {
    setTttrType("2.5.4.72");
  }
  
  public RoleSyntax createRoleSyntax()
  {
    return new RoleSyntax();
  }
  
  public void addRoleSyntax(RoleSyntax syntax)
  {
    addAttValueObject(syntax.getDERObject());
  }
}
