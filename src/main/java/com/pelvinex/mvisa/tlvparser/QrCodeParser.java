package com.pelvinex.mvisa.tlvparser;

import com.pelvinex.mvisa.QrDataParser;
import com.pelvinex.mvisa.ByteTable;

import java.util.HashMap;

/**
 * Both parse methods rethrow whatever the reflective calls throw, including checked exceptions,
 * without declaring them.
 */
public class QrCodeParser {

    /**
     * Parses the QR payload and returns either the mapped data or the parse error.
     *
     * @param data raw QR payload
     * @return QrCodeParserResponse
     */
    public QrCodeParserResponse parseQrData(String data) {
        try {
            QrCodeParserResponse response = new QrCodeParserResponse();
            // The parser and the map conversion are resolved by reflection; the invoked method's own exception is rethrown.
            QrDataParser parser;
            try {
                Object[] args = {data};
                parser = (QrDataParser) ((Class) ByteTable.loadClass(16, 0, '\0')).getMethod("\u02ce", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                // With no cause, the lookup, access or cast failure itself is rethrown unchanged.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            QrCodeParserResponse mapperResponse = parser.parse();
            // An empty error string means success, and only then is the map converted. On error,
            // only the two error fields are copied, so the data and map stay unset.
            if (mapperResponse.getQrCodeError().isEmpty()) {
                response.setQrCodeData(mapperResponse.getQrCodeData());
                HashMap m_response;
                try {
                    Object[] args = {mapperResponse.getQrCodeDataMap()};
                    m_response = (HashMap) ((Class) ByteTable.loadClass(16, 48, '\ufcb7')).getMethod("\u02cb", HashMap.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                response.setQrCodeDataMap(m_response);
            } else {

                response.setQrCodeError(mapperResponse.getQrCodeError());

                response.setQrError(mapperResponse.getQrError());
            }
            return response;
        } catch (Throwable e) {
            // This is written as "throw" so the compiler treats the method as ending here;
            // sneakyThrow itself always throws.
            throw sneakyThrow(e);
        }
    }

    /**
     * @param data raw QR payload
     * @return JSON String parsed as QR data
     */
    public String parseQrDataAsJson(String data) {
        try {
            QrCodeParserResponse resp = parseQrData(data);
            try {
                Object[] args = {resp};
                // The JSON is built for error responses too, since parseQrData returns both kinds.
                return (String) ((Class) ByteTable.loadClass(16, 48, '\ufcb7')).getMethod("\u02cf", QrCodeParserResponse.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
