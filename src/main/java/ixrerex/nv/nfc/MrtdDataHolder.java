package ixrerex.nv.nfc;

import com.ixrerex.commons.PersistWith;
import com.ixrerex.nv.NetverifyMrzData;
import com.ixrerex.nv.enums.EMRTDStatus;
import com.ixrerex.nv.models.MrtdDataModel;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.jmrtd.lds.icao.MRZInfo;

@PersistWith("MrtdDataModel")
public class MrtdDataHolder implements MrtdDataModel {

    public List<AuthCheck> checks;

    public MrtdData mrtdData;

    public String mrzString;

    public NetverifyMrzData mrzData;

    /**
     * mrzData stays null unless both mrzString and mrtdData are given.
     */
    public MrtdDataHolder(List<AuthCheck> checks, MrtdData mrtdData, String mrzString) {
        this.checks = checks;
        this.mrtdData = mrtdData;
        this.mrzString = mrzString;

        if (mrzString != null && mrtdData != null) {
            MRZInfo mrzInfo = mrtdData.getMrzInfo();

            mrzData = new NetverifyMrzData();

            // document type 1: three-line MRZ of 30 characters each
            if (mrzInfo.getDocumentType() == 1) {
                // For type 1 the string must hold at least 90 characters, or substring throws
                // StringIndexOutOfBoundsException. Characters past 90 are dropped.
                mrzData.setMrzLine1(mrzString.substring(0, 30));
                mrzData.setMrzLine2(mrzString.substring(30, 60));
                mrzData.setMrzLine3(mrzString.substring(60, 90));
            } else {
                // Other types are split in half. An 88-character string gives two lines of 44.
                // With an odd length the second line gets the extra character, so 73 splits into
                // 36 and 37.
                mrzData.setMrzLine1(mrzString.substring(0, mrzString.length() / 2));
                mrzData.setMrzLine2(mrzString.substring(mrzString.length() / 2));
                mrzData.setMrzLine3(null);
            }
            // Every validity flag is set to true. No check digit is recomputed here.
            mrzData.setDobValid(true);
            mrzData.setIdNumberValid(true);
            mrzData.setExpiryDateValid(true);
            mrzData.setPersonalNumberValid(true);
            mrzData.setCompositeValid(true);
        }
    }

    /**
     * Returns the first check of the given type, so later duplicates in the list are never seen.
     * Returns null when none matches.
     */
    public final AuthCheck findCheck(CheckType checkType) {
        for (AuthCheck check : checks) {
            if (check.getCheckType() == checkType) {
                return check;
            }
        }
        return null;
    }

    public final MRZInfo getMrzInfo() {
        MrtdData mrtdData = this.mrtdData;
        if (mrtdData != null) {
            return mrtdData.getMrzInfo();
        }
        return null;
    }

    /**
     * Returns the checks associated with the NFC data
     *
     * @return list of checks
     */
    public List<AuthCheck> getChecks() {
        return checks;
    }

    /**
     * Returns the result of the Active Authentication check in CheckResult format
     *
     * @return the ActiveAuthResult
     */
    @Override
    public int getActiveAuthResult() {
        return getCheckResult(CheckType.ACTIVE_AUTH_CHECK);
    }

    /**
     * Returns the result of Basic Access Control check in CheckResult format
     *
     * @return the BacCheckResult
     */
    @Override
    public int getBacCheckResult() {
        return getCheckResult(CheckType.BAC_CHECK);
    }

    /**
     * Returns the result of the Document Signing Certificate check in CheckResult format
     *
     * @return the DscCheckResult
     */
    @Override
    public int getDscCheckResult() {
        return getCheckResult(CheckType.PASSIVE_AUTH_DSC_CHECK);
    }

    /**
     * Returns the encoded data items of the chip data
     *
     * @return encoded data items, or null if no chip data is available
     */
    @Override
    public int[] getEncodedDataItems() {
        return mrtdData == null ? null : mrtdData.getEncodedDataItems();
    }

    /**
     * Returns the SOD Hash check data as a Map consisting of (data group identifier, CheckResult) pairs.
     *
     * @return A Map consisting of (data group identifier, CheckResult) pairs, or null if the check is not available
     */
    @Override
    public Map<String, Integer> getHtCheckResults() {
        AuthCheck hashCheck = findCheck(CheckType.PASSIVE_AUTH_HASH_CHECK);
        if (hashCheck != null) {
            Map<String, Integer> map = new TreeMap<>();
            // The hash check's data must be a SortedMap of data group to CheckResult; any other
            // type throws ClassCastException here.
            Iterator it = ((SortedMap) hashCheck.getData()).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Keys become strings in a TreeMap, so they sort as text: keys 1, 2 and 11 come
                // out as "1", "11", "2".
                map.put(String.valueOf(entry.getKey()), ((CheckResult) entry.getValue()).ordinal());
            }
            return map;
        }
        return null;
    }

    /**
     * Returns the date of issue of the document
     *
     * @return date of issue
     */
    @Override
    public Date getIssuingDate() {
        MrtdData mrtdData = this.mrtdData;
        DocumentDetails documentDetails = mrtdData == null ? null : mrtdData.getDocumentDetails();
        return documentDetails != null ? documentDetails.dateOfIssue : null;
    }

    /**
     * Returns a {@link NetverifyMrzData} object containing the MRZ data
     *
     * @return the MRZ data
     */
    @Override
    public NetverifyMrzData getMrzData() {
        return this.mrzData;
    }

    /**
     * Returns the first name associated with the NFC data
     *
     * @return first name
     */
    @Override
    public String getMrzFirstName() {
        String secondaryIdentifier;
        MRZInfo mrzInfo = getMrzInfo();
        if (mrzInfo == null || (secondaryIdentifier = mrzInfo.getSecondaryIdentifier()) == null) {
            return null;
        }
        // Filler '<' characters become spaces and only the ends are trimmed, so "JOHN<<PAUL<"
        // gives "JOHN  PAUL" with the inner double space kept. The other name getters return the
        // value untrimmed.
        return secondaryIdentifier.replace("<", " ").trim();
    }

    /**
     * Returns the ID number associated with the NFC data
     *
     * @return ID number
     */
    @Override
    public String getMrzIdNumber() {
        MRZInfo mrzInfo = getMrzInfo();
        if (mrzInfo == null) {
            return null;
        }
        return mrzInfo.getDocumentNumber();
    }

    /**
     * Returns the issuing state associated with the NFC data
     *
     * @return issuing country
     */
    @Override
    public String getMrzIssuingCountry() {
        MRZInfo mrzInfo = getMrzInfo();
        if (mrzInfo == null) {
            return null;
        }
        return mrzInfo.getIssuingState();
    }

    /**
     * Returns the last name associated with the NFC data
     *
     * @return last name
     */
    @Override
    public String getMrzLastName() {
        MRZInfo mrzInfo = getMrzInfo();
        if (mrzInfo == null) {
            return null;
        }
        return mrzInfo.getPrimaryIdentifier();
    }

    /**
     * Returns the originating country associated with the NFC data
     *
     * @return originating country
     */
    @Override
    public String getMrzOriginatingCountry() {
        MRZInfo mrzInfo = getMrzInfo();
        if (mrzInfo == null) {
            return null;
        }
        return mrzInfo.getNationality();
    }

    /**
     * Return the personalNumber associated with the NFC data
     *
     * @return personal number
     */
    @Override
    public String getMrzPersonalNumber() {
        MRZInfo mrzInfo = getMrzInfo();
        if (mrzInfo == null) {
            return null;
        }
        return mrzInfo.getPersonalNumber();
    }

    /**
     * Returns the raw MRZ string on the NFC chip
     *
     * @return MRZ string
     */
    @Override
    public String getMrzString() {
        return this.mrzString;
    }

    /**
     * Returns the place of birth
     *
     * @return place of birth
     */
    @Override
    public String getPlaceOfBirth() {
        PlaceOfBirthInfo placeOfBirthInfo;
        MrtdData mrtdData = this.mrtdData;
        if (mrtdData == null) {
            placeOfBirthInfo = null;
        } else {
            placeOfBirthInfo = mrtdData.getPlaceOfBirthInfo();
        }
        if (placeOfBirthInfo == null || placeOfBirthInfo.placeOfBirth == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Parts are joined with no separator: ["ANY", "TOWN"] gives "ANYTOWN", and an empty list
        // gives "".
        for (String part : placeOfBirthInfo.placeOfBirth) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Returns the result of the root certificate check in CheckResult format
     *
     * @return the RootCertCheck result
     */
    @Override
    public int getRootCertCheck() {
        return getCheckResult(CheckType.PASSIVE_AUTH_ROOT_CERT_CHECK);
    }

    /**
     * Returns the overall validation status of the NFC data
     *
     * @return the status
     */
    @Override
    public EMRTDStatus getVerificationStatus() {
        // Starts at NOT_AVAILABLE and stays there when the list is null, empty or holds no check
        // with a result. DENIED is sticky: once set, later passive or active checks are skipped,
        // so a later success never turns it back into VERIFIED.
        EMRTDStatus status = EMRTDStatus.NOT_AVAILABLE;
        List<AuthCheck> list = this.checks;
        if (!(list == null || list.isEmpty())) {
            for (AuthCheck authCheck : this.checks) {
                switch (authCheck.getCheckType()) {
                    case PASSIVE_AUTH_DSC_CHECK:
                    case PASSIVE_AUTH_HASH_CHECK:
                    case PASSIVE_AUTH_ROOT_CERT_CHECK:
                    case ACTIVE_AUTH_CHECK:
                        if (status != EMRTDStatus.DENIED && authCheck.getCheckResult() != CheckResult.NOT_AVAILABLE) {
                            if (authCheck.isFailed()) {
                                status = EMRTDStatus.DENIED;
                                // This break leaves only the switch, not the loop, so the
                                // remaining checks are still visited.
                                break;
                            } else {
                                status = EMRTDStatus.VERIFIED;
                                break;
                            }
                        } else {
                            continue;
                        }
                    // A BAC check can only force DENIED. When access was not denied it leaves the
                    // status as it was, so BAC alone never yields VERIFIED.
                    case BAC_CHECK:
                        if (authCheck.isAccessDenied()) {
                            status = EMRTDStatus.DENIED;
                            break;
                        } else {
                            break;
                        }
                    default:
                        continue;
                }
            }
        }
        return status;
    }

    public final int getCheckResult(CheckType checkType) {
        AuthCheck check = findCheck(checkType);
        // Results are CheckResult ordinals, so the enum's declaration order is part of what
        // callers receive. A missing check maps to the fixed value 2.
        return check == null ? 2 : check.getCheckResult().ordinal();
    }

    public MrtdData getMrtdData() {
        return this.mrtdData;
    }
}
