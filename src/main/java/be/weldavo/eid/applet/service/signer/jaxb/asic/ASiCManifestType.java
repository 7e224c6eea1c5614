/*
 * Binds the ASiC manifest element to Java: one signature reference, a list of data object
 * references and an optional extension list. With field access JAXB reads and writes the protected
 * fields directly, not through the accessors, and marshals the three children in propOrder
 * sequence.
 */
package be.weldavo.eid.applet.service.signer.jaxb.asic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASiCManifestType", propOrder = { "sigReference",
	"dataObjectReference", "aSiCManifestExtensions" })
public class ASiCManifestType {

    @XmlElement(name = "SigReference", required = true)
    protected SigReferenceType sigReference;
    @XmlElement(name = "DataObjectReference", required = true)
    protected List<DataObjectReferenceType> dataObjectReference;
    @XmlElement(name = "ASiCManifestExtensions")
    protected ExtensionsListType aSiCManifestExtensions;

    public SigReferenceType getSigReference() {
	return sigReference;
    }

    public void setSigReference(SigReferenceType value) {
	this.sigReference = value;
    }

    // This list has no setter. The first call creates an empty list and every later call returns
    // that same instance, so callers add references to the returned list.
    public List<DataObjectReferenceType> getDataObjectReference() {
	if (dataObjectReference == null) {
	    dataObjectReference = new ArrayList<DataObjectReferenceType>();
	}
	return this.dataObjectReference;
    }

    public ExtensionsListType getASiCManifestExtensions() {
	return aSiCManifestExtensions;
    }

    public void setASiCManifestExtensions(ExtensionsListType value) {
	this.aSiCManifestExtensions = value;
    }

}
