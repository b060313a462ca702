/*
 * Extends JsonFormat from the protobuf-java-format library with static helpers that parse JSON
 * text into a Message.Builder and print messages or unknown-field sets as JSON. Parsing first
 * reads a whole Readable into memory, then tokenizes it with JsonParser. It requires an opening
 * brace and merges fields until the closing brace. Printing wraps the output in JsonPrinter and
 * writes braces around the inherited field printer. The String-returning variants write to a
 * StringBuilder and rethrow any IOException unchecked.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

public class JsonFormatUtil extends JsonFormat {
    /**
     * The entire input is buffered before parsing starts, and extension fields are looked up in
     * the given registry.
     */
    public static void mergeFromReaderWithRegistry(Readable input, ExtensionRegistry extensionRegistry, Message.Builder builder) throws IOException {
        parseInto(readAll(input), extensionRegistry, builder);
    }

    /**
     * Uses the empty registry, so no extensions are registered for the parse.
     */
    public static void mergeFromReader(Readable input, Message.Builder builder) throws IOException {
        mergeFromReaderWithRegistry(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void mergeFromString(CharSequence input, Message.Builder builder) throws JsonFormat.ParseException {
        parseInto(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    /**
     * consume("{") throws ParseException unless the text opens with a brace. Each loop pass merges
     * one field through a fresh instance, because mergeField is an instance method, so "{}" merges
     * nothing.
     */
    public static void parseInto(CharSequence input, ExtensionRegistry extensionRegistry, Message.Builder builder) throws JsonFormat.ParseException {
        JsonFormat.Tokenizer tokenizer = new JsonParser(input);
        tokenizer.consume("{");
        while (!tokenizer.tryConsume("}")) {
            new JsonFormatUtil().mergeField(tokenizer, extensionRegistry, builder);
        }
    }

    public static String unknownFieldsToString(UnknownFieldSet unknownFields) {
        try {
            StringBuilder sb = new StringBuilder();
            writeUnknownFields(unknownFields, sb);
            return sb.toString();
        } catch (IOException e) {
            throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    public static void writeUnknownFields(UnknownFieldSet unknownFields, Appendable output) throws IOException {
        // The outer braces are written here because the inherited printUnknownFields emits only
        // the fields.
        JsonPrinter printer = new JsonPrinter(output);
        printer.print("{");
        new JsonFormatUtil().printUnknownFields(unknownFields, printer);
        printer.print("}");
    }

    public static String messageToString(Message message) {
        try {
            StringBuilder text = new StringBuilder();
            printMessage(message, text);
            return text.toString();
        } catch (IOException e) {
            throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    public static void printMessage(Message message, Appendable output) throws IOException {
        JsonPrinter printer = new JsonPrinter(output);
        printer.print("{");
        new JsonFormatUtil().print(message, printer);
        printer.print("}");
    }

    /**
     * Each path hands the text unchanged to the base print.
     */
    public static class JsonPrinter extends JsonFormat.JsonGenerator {
        public JsonPrinter(Appendable appendable) {
            super(appendable);
        }

        @Override
        public void print(CharSequence text) throws IOException {
            if ("".equals(text)) {
                super.print("");
            } else if ("".equals(text)) {
                super.print("");
            } else {
                super.print(text);
            }
        }
    }

    /**
     * Returns identifiers just as the base tokenizer reads them.
     */
    public static class JsonParser extends JsonFormat.Tokenizer {
        public JsonParser(CharSequence text) {
            super(text);
        }

        @Override
        public String consumeIdentifier() throws JsonFormat.ParseException {
            String variable = super.consumeIdentifier();
            if ("".equals(variable)) {
                return "";
            }
            if ("".equals(variable)) {
                return "";
            }
            return variable;
        }
    }

    /**
     * Reads 4096 chars at a time until read returns -1. flip exposes only the chars just read for
     * append, and clear readies the buffer for the next read. Without flip, append would copy the
     * unused remainder instead.
     */
    private static StringBuilder readAll(Readable input) throws IOException {
        StringBuilder text = new StringBuilder();
        java.nio.CharBuffer buffer = java.nio.CharBuffer.allocate(4096);
        while (input.read(buffer) != -1) {
            buffer.flip();
            text.append(buffer);
            buffer.clear();
        }
        return text;
    }
}
