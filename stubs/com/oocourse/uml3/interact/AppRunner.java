/* Stand-in for the official com.oocourse.uml3 package, which no registry serves: the course's test host. */
package com.oocourse.uml3.interact;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oocourse.uml3.interact.format.UserApi;
import com.oocourse.uml3.models.common.NameableType;
import com.oocourse.uml3.models.common.NamedType;
import com.oocourse.uml3.models.common.ReferenceType;
import com.oocourse.uml3.models.elements.UmlElement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Reads a model from standard input, one element as JSON a line up to the line END_OF_MODEL, builds the
 * implementation from it, then runs each following line as a command (a UserApi method's name and its
 * arguments, separated by spaces) and prints one line of result for each.
 */
public class AppRunner {
    private static final String END_OF_MODEL = "END_OF_MODEL";
    private static final String ELEMENTS_PACKAGE = "com.oocourse.uml3.models.elements.";
    // "type" is a plain string for a named type, or {"$ref": id} for a class or interface
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(NameableType.class,
            (JsonDeserializer<NameableType>) (json, type, context) -> json.isJsonObject()
                    ? new ReferenceType(json.getAsJsonObject().get("$ref").getAsString())
                    : new NamedType(json.getAsString())).create();

    private final Function<UmlElement[], UserApi> implementation;

    public AppRunner(Function<UmlElement[], UserApi> implementation) {
        this.implementation = implementation;
    }

    /** Reads one element; "_type": "UMLClass" gives a UmlClass, and a _type with no class here a plain UmlElement. */
    public static UmlElement readElement(String line) {
        JsonObject json = JsonParser.parseString(line).getAsJsonObject();
        JsonElement typeName = json.get("_type");
        Class<? extends UmlElement> type = UmlElement.class;
        if (typeName != null && typeName.getAsString().startsWith("UML")) {
            try {
                type = Class.forName(ELEMENTS_PACKAGE + "Uml" + typeName.getAsString().substring(3))
                        .asSubclass(UmlElement.class);
            } catch (ClassNotFoundException e) {
                // UMLModel, UMLCollaboration and the like: nothing here reads more than a plain element
            }
        }
        return GSON.fromJson(json, type);
    }

    public void run() throws IOException, ReflectiveOperationException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        List<UmlElement> elements = new ArrayList<>();
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals(END_OF_MODEL)) {
            if (!line.trim().isEmpty()) {
                elements.add(readElement(line));
            }
        }
        UserApi api = implementation.apply(elements.toArray(new UmlElement[0]));
        while ((line = in.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                System.out.println(execute(api, line.trim().split("\\s+")));
            }
        }
    }

    private static String execute(UserApi api, String[] words) throws ReflectiveOperationException {
        for (Method method : UserApi.class.getMethods()) {
            if (!method.getName().equals(words[0])) {
                continue;
            }
            if (method.getParameterCount() != words.length - 1) {
                return words[0] + " takes " + method.getParameterCount() + " arguments, not " + (words.length - 1);
            }
            try {
                Object value = method.invoke(api, (Object[]) Arrays.copyOfRange(words, 1, words.length));
                if (method.getReturnType() == void.class) {
                    return "ok";
                } else if (value instanceof Map) {
                    return new TreeMap<Object, Object>((Map<?, ?>) value).toString();
                } else if (value instanceof UmlElement) {
                    return ((UmlElement) value).getName();
                }
                return String.valueOf(value);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                for (Class<?> declared : method.getExceptionTypes()) {
                    if (declared.isInstance(cause)) {
                        return cause.getClass().getSimpleName() + ": " + cause.getMessage();
                    }
                }
                throw e;
            }
        }
        return "unknown command: " + words[0];
    }
}
