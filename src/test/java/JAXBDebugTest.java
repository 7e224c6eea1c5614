/*
 * Checks that one JAXB context, built once for all tests, reads and writes the bound classes of
 * several XML vocabularies. Each test parses with read, which unwraps JAXBElement results, and
 * most round-trip an object through write and read before repeating the same assertions. Objects
 * reach write wrapped in an element from the matching ObjectFactory. Two tests cover edge cases: a
 * nil manifest root, and a root the context does not know.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.UnmarshalException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

import be.weldavo.eid.applet.service.signer.jaxb.asic.ASiCManifestType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.DataObjectReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ExtensionType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ExtensionsListType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ObjectFactory;
import be.weldavo.eid.applet.service.signer.jaxb.asic.XAdESSignaturesType;
import be.weldavo.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.weldavo.eid.applet.service.signer.jaxb.identity.PhotoType;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTDefault;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationship;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.STTargetMode;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.IdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ObjectIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.DigestMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureValueType;

public class JAXBDebugTest {

    /**
     * These namespace URIs build the test XML. OPC is a shared prefix, so appending content-types
     * or relationships gives the two package namespaces.
     */
    private static final String DS = "http://www.w3.org/2000/09/xmldsig#";
    private static final String XADES = "http://uri.etsi.org/01903/v1.3.2#";
    private static final String XADES141 = "http://uri.etsi.org/01903/v1.4.1#";
    private static final String OPC = "http://schemas.openxmlformats.org/package/2006/";

    /**
     * Every test shares this context. A JAXBContext may be shared, but marshallers and
     * unmarshallers may not, so read and write create a fresh one on each call.
     */
    private static JAXBContext context;

    @BeforeClass
    public static void createContext() throws Exception {
	context = JAXBDebug.createContext(JAXBDebugTest.class.getClassLoader());
    }

    /**
     * JAXBIntrospector.getValue returns a JAXBElement's value, or the object itself otherwise, so
     * callers get the bound type either way. A nil root would come back as null here, which is why
     * the nil test calls the unmarshaller directly.
     */
    private static Object read(String xml) throws Exception {
	return JAXBIntrospector.getValue(context.createUnmarshaller()
		.unmarshal(new StringReader(xml)));
    }

    /**
     * The argument must be an element, because a type such as ASiCManifestType carries no root
     * element annotation.
     */
    private static String write(Object element) throws Exception {
	StringWriter writer = new StringWriter();
	context.createMarshaller().marshal(element, writer);
	return writer.toString();
    }

    @Test
    public void contextBindsARootElementOfEachPackage() throws Exception {
	// Each entry becomes an empty root element carrying its namespace. The two arrays are
	// parallel, so entry i must map to types[i], and a shorter types array fails with an index
	// error.
	String[] roots = { "ASiCManifest xmlns='http://uri.etsi.org/2918/v1.1.1#'",
		"Signature xmlns='" + DS + "'", "QualifyingProperties xmlns='" + XADES + "'",
		"TimeStampValidationData xmlns='" + XADES141 + "'",
		"Types xmlns='" + OPC + "content-types'", "Relationships xmlns='" + OPC + "relationships'",
		"Identity xmlns='urn:be:weldavo:eid:identity:1.0'" };
	Class<?>[] types = { ASiCManifestType.class, SignatureType.class,
		QualifyingPropertiesType.class, ValidationDataType.class, CTTypes.class,
		CTRelationships.class, IdentityType.class };
	for (int i = 0; i < roots.length; i++) {
	    assertEquals(types[i], read("<" + roots[i] + "/>").getClass());
	}
    }

    /**
     * The qualifying properties and the timestamp validation data are both expected as JAXBElement
     * wrappers in their content lists. If the context stops binding those elements to classes,
     * these casts fail.
     */
    private static void assertXAdES(SignatureType signature) {
	List<Object> content = signature.getObject().get(0).getContent();
	QualifyingPropertiesType properties = (QualifyingPropertiesType) ((JAXBElement<?>) content
		.get(0)).getValue();
	// The signing time is compared in lexical form, so parsing and toXMLFormat must keep it
	// unchanged, time zone included.
	assertEquals("2026-12-17T10:00:00Z", properties.getSignedProperties()
		.getSignedSignatureProperties().getSigningTime().toXMLFormat());
	List<Object> unsigned = properties.getUnsignedProperties().getUnsignedSignatureProperties()
		.getCounterSignatureOrSignatureTimeStampOrCompleteCertificateRefs();
	assertEquals("#ts", ((ValidationDataType) ((JAXBElement<?>) unsigned.get(0)).getValue())
		.getURI());
    }

    @Test
    public void xadesSignatureReadsTypedAndRoundTrips() throws Exception {
	SignatureType signature = (SignatureType) read("<ds:Signature xmlns:ds='" + DS
		+ "' xmlns:xades='" + XADES + "' xmlns:xades141='" + XADES141 + "'>"
		+ "<ds:SignedInfo><ds:CanonicalizationMethod Algorithm='urn:c14n'/>"
		+ "<ds:SignatureMethod Algorithm='urn:rsa-sha256'/><ds:Reference URI='#doc'>"
		+ "<ds:DigestMethod Algorithm='urn:sha256'/><ds:DigestValue>AAEC</ds:DigestValue>"
		+ "</ds:Reference></ds:SignedInfo><ds:SignatureValue>AwQF</ds:SignatureValue>"
		+ "<ds:Object><xades:QualifyingProperties Target='#sig'><xades:SignedProperties>"
		+ "<xades:SignedSignatureProperties><xades:SigningTime>2026-12-17T10:00:00Z"
		+ "</xades:SigningTime></xades:SignedSignatureProperties></xades:SignedProperties>"
		+ "<xades:UnsignedProperties><xades:UnsignedSignatureProperties>"
		+ "<xades141:TimeStampValidationData URI='#ts'/></xades:UnsignedSignatureProperties>"
		+ "</xades:UnsignedProperties></xades:QualifyingProperties></ds:Object></ds:Signature>");
	assertXAdES(signature);
	// The same checks run again after the parsed signature is written inside a Signature element
	// and read back, so typed content must survive the round trip.
	assertXAdES((SignatureType) read(write(
		new be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ObjectFactory()
			.createSignature(signature))));
    }

    @Test
    public void asicManifestRoundTripsWithTypedAndUnknownExtensions() throws Exception {
	ObjectFactory factory = new ObjectFactory();
	ASiCManifestType manifest = factory.createASiCManifestType();
	manifest.setSigReference(factory.createSigReferenceType());
	manifest.getSigReference().setURI("META-INF/signature.p7s");
	// The URI and the first digest byte both come from i, giving doc0.txt with {0,1} and doc1.txt
	// with {1,1}.
	for (int i = 0; i < 2; i++) {
	    DataObjectReferenceType reference = factory.createDataObjectReferenceType();
	    reference.setURI("doc" + i + ".txt");
	    reference.setDigestMethod(new DigestMethodType());
	    reference.getDigestMethod().setAlgorithm("urn:sha256");
	    reference.setDigestValue(new byte[] { (byte) i, 1 });
	    manifest.getDataObjectReference().add(reference);
	}
	// Only the first reference gets Rootfile, so the second must still read back as null, not
	// false.
	manifest.getDataObjectReference().get(0).setRootfile(true);
	ExtensionType extension = factory.createExtensionType();
	// An explicit false must come back as FALSE, which is distinct from the null of an absent
	// attribute.
	extension.setCritical(false);
	ObjectIdentifierType objectIdentifier = new ObjectIdentifierType();
	objectIdentifier.setIdentifier(new IdentifierType());
	objectIdentifier.getIdentifier().setValue("urn:oid:1.2.3");
	extension.getContent().add(new be.weldavo.eid.applet.service.signer.jaxb.xades132.ObjectFactory()
		.createObjectIdentifier(objectIdentifier));
	// The context has no binding for this namespace, so lax binding should keep the element as a
	// DOM Element with its namespace and text.
	Element unknown = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
		.createElementNS("urn:example:unknown", "u:Note");
	unknown.setTextContent("kept");
	extension.getContent().add(unknown);
	ExtensionsListType extensions = factory.createExtensionsListType();
	extensions.getExtension().add(extension);
	manifest.setASiCManifestExtensions(extensions);

	ASiCManifestType read = (ASiCManifestType) read(write(factory.createASiCManifest(manifest)));

	assertEquals("META-INF/signature.p7s", read.getSigReference().getURI());
	for (int i = 0; i < 2; i++) {
	    DataObjectReferenceType reference = read.getDataObjectReference().get(i);
	    assertEquals("doc" + i + ".txt", reference.getURI());
	    assertEquals("urn:sha256", reference.getDigestMethod().getAlgorithm());
	    assertArrayEquals(new byte[] { (byte) i, 1 }, reference.getDigestValue());
	}
	assertEquals(Boolean.TRUE, read.getDataObjectReference().get(0).isRootfile());
	assertNull(read.getDataObjectReference().get(1).isRootfile());
	ExtensionType readExtension = read.getASiCManifestExtensions().getExtension().get(0);
	assertEquals(Boolean.FALSE, readExtension.isCritical());
	List<Object> content = readExtension.getContent();
	// Content keeps insertion order: index 0 is the typed identifier, and index 1 is the DOM
	// element.
	assertEquals("urn:oid:1.2.3", ((ObjectIdentifierType) ((JAXBElement<?>) content.get(0))
		.getValue()).getIdentifier().getValue());
	Element readUnknown = (Element) content.get(1);
	assertEquals("urn:example:unknown", readUnknown.getNamespaceURI());
	assertEquals("kept", readUnknown.getTextContent());
    }

    @Test
    public void asicSignaturesDocumentRoundTrips() throws Exception {
	ObjectFactory factory = new ObjectFactory();
	XAdESSignaturesType signatures = factory.createXAdESSignaturesType();
	for (int i = 0; i < 2; i++) {
	    // The ids signature-0 and signature-1 let the check at index 1 show that order is kept.
	    SignatureType signature = new SignatureType();
	    signature.setId("signature-" + i);
	    signature.setSignatureValue(new SignatureValueType());
	    signatures.getSignature().add(signature);
	}
	List<SignatureType> read = ((XAdESSignaturesType) read(write(factory
		.createXAdESSignatures(signatures)))).getSignature();
	assertEquals(2, read.size());
	assertEquals("signature-1", read.get(1).getId());
    }

    @Test
    public void nullManifestIsANilRoot() throws Exception {
	// Passing null yields an element flagged nil. The marshaller writes it as an empty element
	// with xsi:nil set to true, and reading it back must keep the flag.
	JAXBElement<ASiCManifestType> element = new ObjectFactory().createASiCManifest(null);
	assertTrue(element.isNil());
	String xml = write(element);
	assertTrue(xml, xml.contains("nil=\"true\""));
	assertTrue(((JAXBElement<?>) context.createUnmarshaller().unmarshal(new StringReader(xml)))
		.isNil());
    }

    @Test(expected = UnmarshalException.class)
    public void undeclaredRootIsRefused() throws Exception {
	// No root in the context matches this name and namespace, so unmarshalling must throw.
	read("<Note xmlns='urn:example:unknown'/>");
    }

    @Test
    public void opcPartsReadTypedAndRoundTrip() throws Exception {
	String contentTypes = "<Types xmlns='" + OPC + "content-types'>"
		+ "<Default Extension='rels' ContentType='application/rels+xml'/>"
		+ "<Default Extension='xml' ContentType='application/xml'/>"
		+ "<Override PartName='/sig1.xml' ContentType='application/sig+xml'/></Types>";
	// The array holds the source XML and the XML written from its parse, both built before the
	// loop. This way the same assertions cover parsing and the round trip.
	for (String xml : new String[] { contentTypes,
		write(new be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.ObjectFactory()
			.createTypes((CTTypes) read(contentTypes))) }) {
	    // Default and Override entries share one list in document order: two Default items, then
	    // the Override.
	    List<Object> parts = ((CTTypes) read(xml)).getDefaultOrOverride();
	    assertEquals(3, parts.size());
	    assertEquals("rels", ((CTDefault) parts.get(0)).getExtension());
	    assertEquals("application/xml", ((CTDefault) parts.get(1)).getContentType());
	    assertEquals("/sig1.xml", ((CTOverride) parts.get(2)).getPartName());
	}
	String relationships = "<Relationships xmlns='" + OPC + "relationships'>"
		+ "<Relationship Id='rId1' Type='urn:origin' Target='origin.sigs'/>"
		+ "<Relationship Id='rId2' Type='urn:link' Target='http://example.org/' TargetMode='External'/>"
		+ "</Relationships>";
	for (String xml : new String[] { relationships,
		write(new be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.ObjectFactory()
			.createRelationships((CTRelationships) read(relationships))) }) {
	    List<CTRelationship> read = ((CTRelationships) read(xml)).getRelationship();
	    assertEquals("rId1", read.get(0).getId());
	    // rId1 has no TargetMode attribute and reads as null, while External maps to the EXTERNAL
	    // constant.
	    assertNull(read.get(0).getTargetMode());
	    assertEquals("http://example.org/", read.get(1).getTarget());
	    assertEquals(STTargetMode.EXTERNAL, read.get(1).getTargetMode());
	}
    }

    @Test
    public void identityWithPhotoRoundTrips() throws Exception {
	be.weldavo.eid.applet.service.signer.jaxb.identity.ObjectFactory factory = new be.weldavo.eid.applet.service.signer.jaxb.identity.ObjectFactory();
	IdentityType identity = factory.createIdentityType();
	identity.setName("Peeters");
	identity.setFirstName("An");
	// The date of birth is a date-only calendar, and it must read back in the same lexical form
	// with no time part.
	identity.setDateOfBirth(DatatypeFactory.newInstance().newXMLGregorianCalendar("1990-05-17"));
	PhotoType photo = factory.createPhotoType();
	photo.setMimeType("image/jpeg");
	// The photo bytes, including a zero, must come back identical after encoding.
	photo.setValue(new byte[] { (byte) 0xFF, (byte) 0xD8, 0 });
	identity.setPhoto(photo);

	IdentityType read = (IdentityType) read(write(factory.createIdentity(identity)));

	assertEquals("Peeters", read.getName());
	assertEquals("An", read.getFirstName());
	assertEquals("1990-05-17", read.getDateOfBirth().toXMLFormat());
	assertEquals("image/jpeg", read.getPhoto().getMimeType());
	assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8, 0 }, read.getPhoto().getValue());
    }
}
