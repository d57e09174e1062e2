package com.pelvinex.mvisa.tlvparser;

import com.pelvinex.mvisa.QrError;

import java.util.HashMap;
import java.util.List;

/**
 * The result of parsing a QR payload: the data and its key map, or the error. qrCodeError stays
 * null unless an error (or, from the data parser, an empty string for success) is set.
 */
public class QrCodeParserResponse {

    private QrCodeData qrCodeData;
    private HashMap<String, Object> qrCodeDataMap;
    private String qrCodeError = null;
    private List<QrError> qrError;

    public QrCodeData getQrCodeData() {
        return qrCodeData;
    }

    public void setQrCodeData(QrCodeData qrCodeData) {
        this.qrCodeData = qrCodeData;
    }

    public HashMap<String, Object> getQrCodeDataMap() {
        return qrCodeDataMap;
    }

    public void setQrCodeDataMap(HashMap<String, Object> qrCodeDataMap) {
        this.qrCodeDataMap = qrCodeDataMap;
    }

    public String getQrCodeError() {
        return qrCodeError;
    }

    public void setQrCodeError(String qrCodeError) {
        this.qrCodeError = qrCodeError;
    }

    public List<QrError> getQrError() {
        return qrError;
    }

    public void setQrError(List<QrError> qrError) {
        this.qrError = qrError;
    }
}
