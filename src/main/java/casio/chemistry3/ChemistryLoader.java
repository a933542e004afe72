/*
 * Loads lists of AtomicElement and Equation objects from JSON text. A File overload opens a
 * stream, passes it to the stream overload and closes it. The stream overload reads the whole
 * input into one string, parses it as a JsonObject, takes the object under "atomic" or
 * "equations", and hands it to the matching parse method. Each parse method ignores the property
 * names of that object and builds one model object per property value, in the order keys() yields
 * them.
 */
package casio.chemistry3;

import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;

import com.soltavik.common.util.StreamReader;

import java.io.CharArrayReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class ChemistryLoader {
    private StringBuilder builder;
    private Math mathHelper;
    /**
     * For {"atomic": {"a": {...}, "b": {...}}} the result holds two elements, and the names a and
     * b are dropped, so nothing keyed by them survives. An empty object gives an empty list.
     */
    public static ArrayList<AtomicElement> parseAtomics(JsonObject object) throws JsonException {
        ArrayList<AtomicElement> atomicElements = new ArrayList<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            JsonObject nextObject = object.getJsonObject(next);
            atomicElements.add(new AtomicElement(nextObject));
        }
        return atomicElements;
    }

    public static ArrayList<AtomicElement> loadAtomics(File source) throws JsonException, IOException {
        FileInputStream inputStream = new FileInputStream(source);
        ArrayList<AtomicElement> strings = loadAtomicsFrom(inputStream);
        inputStream.close();
        return strings;
    }

    public static ArrayList<AtomicElement> loadAtomicsFrom(InputStream inputStream) throws JsonException, IOException {
        String source = StreamReader.readAll(inputStream);
        JsonObject object = new JsonObject(source);
        JsonObject atomics = object.getJsonObject("atomic");
        return parseAtomics(atomics);
    }

    public static ArrayList<Equation> parseEquations(JsonObject object) throws JsonException {
        ArrayList<Equation> equations = new ArrayList<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            JsonObject nextObject = object.getJsonObject(next);
            equations.add(new Equation(nextObject));
        }
        return equations;
    }

    public static ArrayList<Equation> loadEquations(File source) throws JsonException, IOException {
        FileInputStream inputStream = new FileInputStream(source);
        ArrayList<Equation> strings = loadEquationsFrom(inputStream);
        inputStream.close();
        return strings;
    }

    public static ArrayList<Equation> loadEquationsFrom(InputStream inputStream) throws JsonException, IOException {
        String source = StreamReader.readAll(inputStream);
        JsonObject object = new JsonObject(source);
        JsonObject equations = object.getJsonObject("equations");
        return parseEquations(equations);
    }

    /**
     * Returns null without reading anything, as getError and getFileReader below also do.
     */
    public CharArrayReader getReader() {
        return null;
    }

    protected NoSuchFieldError getError() {
        return null;
    }

    protected FileReader getFileReader() {
        return null;
    }
}
