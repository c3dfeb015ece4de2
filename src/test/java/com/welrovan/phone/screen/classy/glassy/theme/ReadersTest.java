/*
 * Checks the failure paths: UrlFetcher gives an empty string for an unparsable or missing address,
 * AssetReader gives null for an absent asset.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ReadersTest extends AppCase {

    @Test
    public void urlFetcherGivesEmptyTextForABadAddressOrAFailedRead() {
        assertEquals("", UrlFetcher.fetchUrlText("no address"));
        assertEquals("", UrlFetcher.fetchUrlText(System.getProperty("moreapps.url").replace("all.json", "missing.json")));
    }

    @Test
    public void assetReaderGivesNullForAMissingAsset() {
        assertNull(AssetReader.readAsset(app, "missing.json"));
    }
}
