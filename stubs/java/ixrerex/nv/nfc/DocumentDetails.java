// Stand-in for the identity-verification vendor SDK: details read from a document chip.
package ixrerex.nv.nfc;

import java.util.Date;

public class DocumentDetails {

    public Date dateOfIssue;
}
