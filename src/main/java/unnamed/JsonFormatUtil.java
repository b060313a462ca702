package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

public class JsonFormatUtil extends JsonFormat {
    public static void mergeFromReaderWithRegistry(Readable input, ExtensionRegistry extensionRegistry, Message.Builder builder) throws IOException {
        parseInto(JsonFormat.li1iliiI(input), extensionRegistry, builder);
    }

    public static void mergeFromReader(Readable input, Message.Builder builder) throws IOException {
        mergeFromReaderWithRegistry(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void mergeFromString(CharSequence input, Message.Builder builder) throws JsonFormat.ParseException {
        parseInto(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void parseInto(CharSequence input, ExtensionRegistry extensionRegistry, Message.Builder builder) throws JsonFormat.ParseException {
        JsonFormat.l1ilIll1 tokenizer = new JsonParser(input);
        tokenizer.IillI1i("{");
        while (!tokenizer.il1i1lII1("}")) {
            JsonFormat.IIlIilI(tokenizer, extensionRegistry, builder);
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
        JsonPrinter printer = new JsonPrinter(output);
        printer.l1ilIll1("{");
        JsonFormat.i1l1III(unknownFields, printer);
        printer.l1ilIll1("}");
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
        printer.l1ilIll1("{");
        JsonFormat.i1lIiIIlII(message, printer);
        printer.l1ilIll1("}");
    }

    public static class JsonPrinter extends JsonFormat.IillI1i {
        public JsonPrinter(Appendable appendable) {
            super(appendable);
        }

        @Override
        public void l1ilIll1(CharSequence text) throws IOException {
            if ("".equals(text)) {
                super.l1ilIll1("");
            } else if ("".equals(text)) {
                super.l1ilIll1("");
            } else {
                super.l1ilIll1(text);
            }
        }
    }

    public static class JsonParser extends JsonFormat.l1ilIll1 {
        public JsonParser(CharSequence text) {
            super(text);
        }

        @Override
        public String III11i() throws JsonFormat.ParseException {
            String variable = super.III11i();
            if ("".equals(variable)) {
                return "";
            }
            if ("".equals(variable)) {
                return "";
            }
            return variable;
        }
    }
}
