// Stand-in for the identity-verification vendor SDK: the place of birth read from a document chip, in parts.
package ixrerex.nv.nfc;

import java.util.List;

public class PlaceOfBirthInfo {

    public List<String> placeOfBirth;
}
