// Stand-in for the identity-verification vendor SDK: the checks run on a document chip.
package ixrerex.nv.nfc;

public enum CheckType {
    BAC_CHECK,
    PASSIVE_AUTH_DSC_CHECK,
    PASSIVE_AUTH_HASH_CHECK,
    PASSIVE_AUTH_ROOT_CERT_CHECK,
    ACTIVE_AUTH_CHECK
}
