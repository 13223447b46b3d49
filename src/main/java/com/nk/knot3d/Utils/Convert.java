/*
 * Reads a text asset whole through a UTF-8 reader and returns it as one string, with null standing
 * for any read failure.
 */
package com.nk.knot3d.Utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Convert {

    /**
     * Returns the text of an asset file, or null when it can't be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        StringBuilder json = new StringBuilder();
        // Try-with-resources closes the reader, and with it the asset stream, on both the normal
        // and the failing path.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line ending, so '\n' is put back after every line: an asset
                // holding "a\r\nb" comes back as "a\nb\n".
                json.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e("Convert--)", "" + e.getMessage());
            return null;
        }
        return json.toString();
    }
}
