/*
 * Reads a URL's whole response as text, line by line, and returns an empty string on a malformed
 * URL or any I/O error.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlFetcher {


    public static String fetchUrlText(String urlToRead) {
        URL url; // The URL to read
        String line; // An individual line of text read from the input
        // stream
        String result = ""; // A long string containing all the text reported
        // by the web page

        try {
            // Create the URL object from the String
            url = new URL(urlToRead);
            // Open an input stream with the specified URL
            // The reader closes when the read ends, whether it completes or fails.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    url.openStream()))) {

                StringBuilder sb = new StringBuilder();

                while ((line = in.readLine()) != null) {
                    // Every line ends in "\n", including the last, so "a\r\nb" comes back as "a\nb\n".
                    sb.append(line + "\n");
                }
                // result is assigned only after a complete read, so a failure part-way through still
                // returns "".
                result = sb.toString();
            }

        } catch (MalformedURLException mue) {

        } catch (IOException ioe) {

        }
        return result;
    }

}
