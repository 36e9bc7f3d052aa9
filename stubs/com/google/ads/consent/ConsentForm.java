// Stand-in for Google's consent SDK ConsentForm (only used as a field type).
package com.google.ads.consent;

public class ConsentForm {
}
