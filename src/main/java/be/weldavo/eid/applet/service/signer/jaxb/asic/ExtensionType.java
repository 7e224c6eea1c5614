/*
 * Adds an optional Critical attribute to the lax mixed content it inherits. Because it is a
 * Boolean, it stays null when absent, while an explicit false is written and read back.
 */
package be.weldavo.eid.applet.service.signer.jaxb.asic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensionType")
public class ExtensionType extends AnyType {

    @XmlAttribute(name = "Critical")
    protected Boolean critical;

    public Boolean isCritical() {
	return critical;
    }

    public void setCritical(Boolean value) {
	this.critical = value;
    }

}
