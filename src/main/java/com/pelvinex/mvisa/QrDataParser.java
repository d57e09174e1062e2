/*
 * Turns a raw QR payload string into a QrCodeParserResponse. parse reads the top-level TLV entries
 * in order, reads each template's value as TLV again, and sends every value both into dataMap
 * under its tag code and into QrCodeData through setValue or setTemplate. Any malformed entry, or
 * a setter missing from QrCodeData, stops the reading and yields the single
 * MALFORMED_UNRECOGNIZED_TAG error, with no validation. Otherwise QrCodeValidator and
 * QrFieldValidator run, and their distinct errors are merged and joined into one comma-separated
 * string.
 */
package com.pelvinex.mvisa;

import com.pelvinex.mvisa.tlvparser.QrCodeData;
import com.pelvinex.mvisa.tlvparser.QrCodeParserResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses one QR payload: a run of TLV entries, each a two-digit tag, a two-digit length and that
 * many characters of value. Templates (tags 26-51, 62, 64 and 80-99) hold TLV entries of their own.
 * The values fill a QrCodeData and a map keyed by tag code (templates as maps keyed by sub-tag
 * code); the fields are then validated. An empty error string means the payload is valid.
 */
public class QrDataParser {

    private final String data;

    public QrDataParser(String data) {
        this.data = data;
    }

    public QrCodeParserResponse parse() {
        QrCodeParserResponse response = new QrCodeParserResponse();
        QrCodeData qrCodeData = new QrCodeData();
        HashMap<String, Object> dataMap = new HashMap<>();
        List<QrError> errors = new ArrayList<>();
        try {
            // readTlv returns entries in payload order, and a tag that appears twice keeps its
            // first position but only its last value.
            for (Map.Entry<String, String> entry : readTlv(data).entrySet()) {
                String code = entry.getKey();
                if (isTemplate(code)) {
                    // If a template's content is not well-formed TLV, readTlv throws and the whole
                    // payload is marked malformed, even when earlier tags were fine.
                    HashMap<String, String> template = readTlv(entry.getValue());
                    dataMap.put(code, template);
                    setTemplate(qrCodeData, code, template);
                } else {
                    dataMap.put(code, entry.getValue());
                    setValue(qrCodeData, code, entry.getValue());
                }
            }
        } catch (IllegalArgumentException | ReflectiveOperationException malformed) {
            qrCodeData.setMalformedTlv(true);
            errors.add(QrError.MALFORMED_UNRECOGNIZED_TAG);
        }
        qrCodeData.setRawTlv(data);

        // Validation runs only on a fully read payload, so a malformed one reports exactly one
        // error.
        if (errors.isEmpty()) {
            errors.addAll(new QrCodeValidator().validate(qrCodeData));
            QrFieldValidator validator = new QrFieldValidator();
            validator.validatePayloadFormatIndicator(qrCodeData.getPayloadFormatIndicator());
            validator.validatePostalCode(qrCodeData.getPostalCode());
            validator.validateCrc(data, qrCodeData.getCrc() == null ? "" : qrCodeData.getCrc());
            // A copy of template 62 keyed by raw sub-tag code, or null when the payload has none.
            HashMap<String, Object> additionalData = subMap(dataMap.get(QRCodeTag.ADDITIONAL_DATA_FIELD_TEMPLATE.tagCode));
            validator.validateAdditionalDataFields(additionalData);
            validator.validateAdditionalDataLength(additionalData);
            validator.validateMerchantLanguageInformation(
                    subMap(dataMap.get(QRCodeTag.MERCHANT_INFORMATION_LANGUAGE_TEMPLATE.tagCode)));
            validator.validateUniqueIdentifier(dataMap);
            // Skips errors that QrCodeValidator already reported. Its errors come first, followed
            // by the new ones in validator order.
            for (QrError error : validator.getErrors()) {
                if (!errors.contains(error)) {
                    errors.add(error);
                }
            }
        }

        response.setQrCodeData(qrCodeData);
        response.setQrCodeDataMap(dataMap);
        response.setQrError(errors);
        // A malformed payload gives "MALFORMED_UNRECOGNIZED_TAG", two errors give their names
        // joined by ", ", and no errors give an empty string.
        StringBuilder errorText = new StringBuilder();
        for (QrError error : errors) {
            errorText.append(errorText.length() == 0 ? "" : ", ").append(error.name());
        }
        response.setQrCodeError(errorText.toString());
        return response;
    }

    /** Reads tag(2 digits) + length(2 digits) + value entries; throws on anything else. */
    private static LinkedHashMap<String, String> readTlv(String tlv) {
        // Worked example: "0002015303566" reads tag 00 with length 02 and value "01", moves to
        // position 6, reads tag 53 with length 03 and value "566", then stops at 13, the end of
        // the string. An empty input gives an empty map.
        LinkedHashMap<String, String> entries = new LinkedHashMap<>();
        int position = 0;
        while (position < tlv.length()) {
            if (position + 4 > tlv.length()) {
                throw new IllegalArgumentException("truncated tag at " + position);
            }
            String code = tlv.substring(position, position + 2);
            // A non-numeric length throws NumberFormatException here, before the tag check. A
            // signed length such as "-1" parses, hence the negative check below.
            int length = Integer.parseInt(tlv.substring(position + 2, position + 4));
            // The value must fit inside the remaining string, so a length that runs past the end
            // throws instead of being cut short.
            if (!code.matches("\\d\\d") || length < 0 || position + 4 + length > tlv.length()) {
                throw new IllegalArgumentException("bad tag " + code + " at " + position);
            }
            entries.put(code, tlv.substring(position + 4, position + 4 + length));
            position += 4 + length;
        }
        return entries;
    }

    private static boolean isTemplate(String code) {
        int tag = Integer.parseInt(code);
        // tag >= 80 covers 80-99, since two digits cannot exceed 99.
        return (tag >= 26 && tag <= 51) || tag == 62 || tag == 64 || tag >= 80;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> subMap(Object value) {
        // The unchecked cast holds because parse stores only HashMap<String, String> values under
        // template codes. A null input gives null.
        return value == null ? null : new HashMap<>((Map<String, Object>) value);
    }

    private static void setValue(QrCodeData qrCodeData, String code, String value) throws ReflectiveOperationException {
        // A null result routes the tag to a setter found by name, so tag "08" calls
        // setTag08(String).
        QRCodeTag tag = QRCodeTag.fromCode(code);
        if (tag == null) {
            // tags 08, 17-25 and 65-79
            QrCodeData.class.getMethod("setTag" + code, String.class).invoke(qrCodeData, value);
            return;
        }
        switch (tag) {
            case PAYLOAD_FORMAT_INDICATOR: qrCodeData.setPayloadFormatIndicator(value); break;
            case POINT_OF_INITIATION: qrCodeData.setPointOfInitiation(value); break;
            case MVISA_MERCHANT_ID:
                qrCodeData.setmVisaMerchantId(value);
                qrCodeData.setmVisaMerchantPan(QrStringUtils.padMiddle(value));
                break;
            case ALIAS_ID: qrCodeData.setAliasId(value); break;
            case MASTERCARD_PAN1: qrCodeData.setMasterCardPan1(value); break;
            case MASTERCARD_PAN2: qrCodeData.setMasterCardPan2(value); break;
            case NPCIID1: qrCodeData.setNpciid1(value); break;
            case NPCIID2: qrCodeData.setNpciid2(value); break;
            case DISCOVER1: qrCodeData.setDiscover1(value); break;
            case DISCOVER2: qrCodeData.setDiscover2(value); break;
            case AMEX1: qrCodeData.setAmex1(value); break;
            case AMEX2: qrCodeData.setAmex2(value); break;
            case JCB1: qrCodeData.setJcb1(value); break;
            case JCB2: qrCodeData.setJcb2(value); break;
            case UNION_PAY1: qrCodeData.setUnionPay1(value); break;
            case UNION_PAY2: qrCodeData.setUnionPay2(value); break;
            case MERCHANT_CATEGORY_CODE: qrCodeData.setMerchantCategoryCode(value); break;
            case CURRENCY_CODE: qrCodeData.setCurrencyCode(value); break;
            case TRANSACTION_AMOUNT: qrCodeData.setTransactionAmount(value); break;
            case CONVENIENCE_FEE_INDICATOR: qrCodeData.setTipAndFeeIndicator(value); break;
            case CONVENIENCE_FEE_AMOUNT: qrCodeData.setConvenienceFeeAmount(value); break;
            case CONVENIENCE_FEE_PERCENTAGE: qrCodeData.setConvenienceFeePercentage(value); break;
            case COUNTRY_CODE: qrCodeData.setCountryCode(value); break;
            case MERCHANT_NAME: qrCodeData.setMerchantName(value); break;
            case CITY_NAME: qrCodeData.setCityName(value); break;
            case POSTAL_CODE: qrCodeData.setPostalCode(value); break;
            case CRC: qrCodeData.setCrc(value); break;
            default: break;
        }
    }

    private static void setTemplate(QrCodeData qrCodeData, String code, HashMap<String, String> template)
            throws ReflectiveOperationException {
        if (code.equals(QRCodeTag.ADDITIONAL_DATA_FIELD_TEMPLATE.tagCode)) {
            // Sub-tags 01-09 have their own setters, and 10 and 15-22 go to setters named
            // setTagSixtyTwo plus the code. Any other code, such as 00 or 11-14, is ignored here
            // but stays in dataMap.
            HashMap<String, String> named = new HashMap<>();
            for (Map.Entry<String, String> entry : template.entrySet()) {
                String value = entry.getValue();
                switch (entry.getKey()) {
                    case "01": qrCodeData.setBillId(value); break;
                    case "02": qrCodeData.setMobileNumber(value); break;
                    case "03": qrCodeData.setStoreId(value); break;
                    case "04": qrCodeData.setLoyaltyNumber(value); break;
                    case "05": qrCodeData.setReferenceId(value); break;
                    case "06": qrCodeData.setConsumerId(value); break;
                    case "07": qrCodeData.setTerminalId(value); break;
                    case "08": qrCodeData.setPurpose(value); break;
                    case "09": qrCodeData.setAdditionalConsumerDataRequest(value); break;
                    case "10": case "15": case "16": case "17": case "18": case "19": case "20": case "21": case "22":
                        QrCodeData.class.getMethod("setTagSixtyTwo" + entry.getKey(), String.class).invoke(qrCodeData, value);
                        break;
                    default: break;
                }
            }
            // Only the first nine SubTag constants build this name-keyed map, so the template 64
            // codes cannot add keys. For example, {"01": "INV7"} becomes {"billNumber": "INV7"}.
            for (QRCodeTag.SubTag subTag : QRCodeTag.SubTag.values()) {
                if (subTag.ordinal() <= QRCodeTag.SubTag.ADDITIONAL_CONSUMER_DATA_REQUEST.ordinal()
                        && template.containsKey(subTag.tagCode)) {
                    named.put(subTag.tagName, template.get(subTag.tagCode));
                }
            }
            qrCodeData.setAdditionalDataFieldTemplate(named);
        } else if (code.equals(QRCodeTag.MERCHANT_INFORMATION_LANGUAGE_TEMPLATE.tagCode)) {
            HashMap<String, String> named = new HashMap<>();
            // Keeps only sub-tags 00-02. Other codes in template 64 are left out of this map but
            // remain in dataMap.
            for (QRCodeTag.SubTag subTag : new QRCodeTag.SubTag[]{QRCodeTag.SubTag.LANGUAGE_PREFERENCE,
                    QRCodeTag.SubTag.MERCHANT_NAME_ALTERNATE_LANGUAGE, QRCodeTag.SubTag.MERCHANT_CITY_ALTERNATE_LANGUAGE}) {
                if (template.containsKey(subTag.tagCode)) {
                    named.put(subTag.tagName, template.get(subTag.tagCode));
                }
            }
            qrCodeData.setMerchantInformationLanguageTemplate(named);
        } else {
            // templates 26-51 and 80-99
            QrCodeData.class.getMethod("setTag" + code, HashMap.class).invoke(qrCodeData, template);
        }
    }
}
