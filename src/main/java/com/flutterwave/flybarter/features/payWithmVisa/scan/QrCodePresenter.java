/*
 * Turns scanned QR text into either parsed mVisa payment data or an error for the screen. The
 * result goes to the callback's success method only when the parser reports no error and a
 * merchant id was found. Otherwise the callback gets the same fixed message.
 */
package com.flutterwave.flybarter.features.payWithmVisa.scan;

import android.content.Context;

import com.pelvinex.mvisa.tlvparser.QrCodeData;
import com.pelvinex.mvisa.tlvparser.QrCodeParser;
import com.pelvinex.mvisa.tlvparser.QrCodeParserResponse;

public class QrCodePresenter {

    private QrCodeCallback view;
    public QrCodePresenter(Context context, QrCodeCallback view){
        this.view = view;
    }

    public void parseAndRoute(String qrCode){
        QrCodeParser parser = new QrCodeParser();
        QrCodeParserResponse response = parser.parseQrData(qrCode);

        QrCodeData data = response.getQrCodeData();

        if(response.getQrCodeError() != null ){
             view.onError("Invalid Qr Code");
        }else{
            // Text that parses without error but lacks an mVisa merchant id is rejected the same
            // way as text that fails to parse.
            if(data.getmVisaMerchantId() == null){
                view.onError("Invalid Qr Code");
            }else{
                view.onQrCodeParsed(data);
            }
        }
    }
}
