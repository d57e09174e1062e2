// Stand-in for the identity-verification vendor SDK: what is read from a document chip.
package com.ixrerex.nv.models;

import com.ixrerex.nv.NetverifyMrzData;
import com.ixrerex.nv.enums.EMRTDStatus;

import java.util.Date;
import java.util.Map;

public interface MrtdDataModel {

    int getActiveAuthResult();

    int getBacCheckResult();

    int getDscCheckResult();

    int[] getEncodedDataItems();

    Map<String, Integer> getHtCheckResults();

    Date getIssuingDate();

    NetverifyMrzData getMrzData();

    String getMrzFirstName();

    String getMrzIdNumber();

    String getMrzIssuingCountry();

    String getMrzLastName();

    String getMrzOriginatingCountry();

    String getMrzPersonalNumber();

    String getMrzString();

    String getPlaceOfBirth();

    int getRootCertCheck();

    EMRTDStatus getVerificationStatus();
}
