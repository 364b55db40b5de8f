/*
 * Picks eight positions near the end of a string and returns them together with the characters
 * found there.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import java.util.ArrayList;

public class key {

    public static ArrayList<Object> keys_with_indexes(String str){
        ArrayList<Character> Chars = new ArrayList<>();
        ArrayList<Integer> indices = new ArrayList<>();
        for(int  i=4; i<12;i++){
            // For i from 4 to 11 the index is length minus (length*3)/i; a length of 24 gives 6
            // when i is 4 and 18 when i is 11.
            indices.add(str.length()-Math.abs((str.length()*3)/i));
            Chars.add(str.charAt(str.length()-Math.abs((str.length()*3)/i)));
        }
        ArrayList<Object> keys=new ArrayList<>();
        keys.add(indices);
        keys.add(Chars);
        return keys;
    }
}
