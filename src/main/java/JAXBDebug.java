/*
 * Builds one JAXB context that can marshal and unmarshal XML bound by seven generated packages:
 * asic, identity, the two opc packages, xades132, xades141 and xmldsig. The single method passes
 * an explicit array of value classes together with each package's ObjectFactory. The ObjectFactory
 * entries matter because JAXB reads their @XmlRegistry and @XmlElementDecl annotations to learn
 * each package's global element names, such as ASiCManifest and XAdESSignatures in the ETSI
 * namespace for asic. Without them, documents whose root is one of those elements could not be
 * unmarshalled. No state is kept between calls, and no call order is required.
 */
import be.weldavo.eid.applet.service.signer.jaxb.asic.ASiCManifestType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.DataObjectReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ExtensionType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ExtensionsListType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.SigReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.XAdESSignaturesType;
import be.weldavo.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.weldavo.eid.applet.service.signer.jaxb.identity.PhotoType;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTDefault;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationship;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.AnyType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLRefType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertIDListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertIDType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertificateValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertifiedRolesListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ClaimedRolesListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CommitmentTypeIndicationType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CommitmentTypeQualifiersListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CompleteCertificateRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CompleteRevocationRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CounterSignatureType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.DataObjectFormatType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.DigestAlgAndValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.DocumentationReferencesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.EncapsulatedPKIDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.GenericTimeStampType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.IdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.IncludeType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.IntegerListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.NoticeReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPRefType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ObjectIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OtherCertStatusRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OtherCertStatusValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OtherTimeStampType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ReferenceInfoType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ResponderIDType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.RevocationValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SPUserNoticeType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SigPolicyQualifiersListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignatureProductionPlaceType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignedDataObjectPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignedPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignedSignaturePropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignerRoleType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.UnsignedDataObjectPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.UnsignedPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.UnsignedSignaturePropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.XAdESTimeStampType;
import be.weldavo.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.CanonicalizationMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.DSAKeyValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.DigestMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.KeyInfoType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.KeyValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ManifestType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ObjectType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.PGPDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.RSAKeyValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.RetrievalMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SPKIDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertyType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignedInfoType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.TransformType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.TransformsType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.X509DataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.X509IssuerSerialType;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Has no fields, so each context it returns is independent of every other and of any earlier call.
 * The class exists only to hold the static factory method below.
 */
public class JAXBDebug {

    /**
     * JAXBContext.newInstance builds the whole binding model at once from the listed classes and
     * from every class they reach through fields and annotations. A type missing from the array
     * can therefore still be bound if a listed class refers to it. Mapping errors appear here
     * rather than later at marshalling time: if any reachable class cannot be mapped, for example
     * because two classes resolve to the same XML type name in one namespace, the call throws
     * JAXBException and no context is returned. Marshallers and unmarshallers made from the
     * returned context are not thread-safe, so each thread or use should create its own.
     */
    public static JAXBContext createContext(ClassLoader classLoader)
            throws JAXBException {
        // Each call builds a new context. Building one is costly, and a finished JAXBContext may
        // be shared across threads, so callers can create it once and keep it.
        // The asic AnyType is written fully qualified because the simple name AnyType already
        // refers to the imported xades132 class. Both are listed so that each package's AnyType is
        // bound. Removing either one stops that package's wildcard content from binding.
        // The returned context only knows the classes listed below. A new binding class or package
        // added later must also be added here, or it stays unknown to every caller of this method.
        return JAXBContext.newInstance(
                DigestMethodType.class,
                CTRelationship.class,
                ExtensionType.class,
                ManifestType.class,
                ResponderIDType.class,
                CertifiedRolesListType.class,
                IdentifierType.class,
                CRLIdentifierType.class,
                SigReferenceType.class,
                SignaturePolicyIdentifierType.class,
                CompleteCertificateRefsType.class,
                OCSPRefType.class,
                DigestAlgAndValueType.class,
                AnyType.class,
                CTOverride.class,
                X509IssuerSerialType.class,
                CommitmentTypeQualifiersListType.class,
                ASiCManifestType.class,
                be.weldavo.eid.applet.service.signer.jaxb.asic.AnyType.class,
                SignedPropertiesType.class,
                CRLRefsType.class,
                SignatureProductionPlaceType.class,
                OtherCertStatusValuesType.class,
                ObjectType.class,
                QualifyingPropertiesType.class,
                SignaturePolicyIdType.class,
                UnsignedSignaturePropertiesType.class,
                SignaturePropertiesType.class,
                CanonicalizationMethodType.class,
                ExtensionsListType.class,
                UnsignedDataObjectPropertiesType.class,
                IncludeType.class,
                SignatureType.class,
                NoticeReferenceType.class,
                SignerRoleType.class,
                PGPDataType.class,
                ValidationDataType.class,
                CertIDType.class,
                RetrievalMethodType.class,
                UnsignedPropertiesType.class,
                CRLValuesType.class,
                SignatureValueType.class,
                XAdESTimeStampType.class,
                DSAKeyValueType.class,
                RSAKeyValueType.class,
                SignatureMethodType.class,
                CTDefault.class,
                ObjectIdentifierType.class,
                DataObjectReferenceType.class,
                X509DataType.class,
                ReferenceInfoType.class,
                IntegerListType.class,
                OCSPIdentifierType.class,
                RevocationValuesType.class,
                DataObjectFormatType.class,
                TransformsType.class,
                CertIDListType.class,
                OCSPRefsType.class,
                OCSPValuesType.class,
                CompleteRevocationRefsType.class,
                TransformType.class,
                CounterSignatureType.class,
                SignedDataObjectPropertiesType.class,
                KeyInfoType.class,
                GenericTimeStampType.class,
                SignaturePropertyType.class,
                ClaimedRolesListType.class,
                CertificateValuesType.class,
                DocumentationReferencesType.class,
                SPKIDataType.class,
                QualifyingPropertiesReferenceType.class,
                SigPolicyQualifiersListType.class,
                KeyValueType.class,
                OtherCertStatusRefsType.class,
                OtherTimeStampType.class,
                PhotoType.class,
                SignedSignaturePropertiesType.class,
                ReferenceType.class,
                EncapsulatedPKIDataType.class,
                CTTypes.class,
                XAdESSignaturesType.class,
                IdentityType.class,
                CRLRefType.class,
                SPUserNoticeType.class,
                SignedInfoType.class,
                CTRelationships.class,
                CommitmentTypeIndicationType.class,

                be.weldavo.eid.applet.service.signer.jaxb.identity.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.asic.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.xades141.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.xades132.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ObjectFactory.class
        );
    }
}
