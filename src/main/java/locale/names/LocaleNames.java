/*
 * Holds a static table of 29 selectable languages with no instance state. Each row is a
 * three-element array of the language's name written in that language, its language code and its
 * region code.
 */
package locale.names;

/**
 * Selectable languages: display name, language code, region code.
 */
public abstract class LocaleNames {
    /**
     * Language code alone does not identify a row, because zh appears twice. Only the two Chinese
     * rows carry a region code, cn or tw, so a lookup must compare both code and region to tell
     * them apart.
     */
    public static final String[][] entries =
            {
                    {"Azərbaycan", "az", ""},
                    {"Bahasa Indonesia", "in", ""},
                    {"Bahasa Melayu", "ms", ""},
                    {"Čeština", "cs", ""},
                    {"Deutsch", "de", ""},
                    {"English", "en", ""},
                    {"Español", "es", ""},
                    {"Filipino", "fil", ""},
                    {"Français", "fr", ""},
                    {"Italiano", "it", ""},
                    {"Magyar", "hu", ""},
                    {"Nederlands", "nl", ""},
                    {"Polski", "pl", ""},
                    {"Português", "pt", ""},
                    {"Română", "ro", ""},
                    {"Tiếng Việt", "vi", ""},
                    {"Türkçe", "tr", ""},
                    {"Ελληνικά", "el", ""},
                    {"\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439", "ru", ""},
                    {"українська", "uk", ""},
                    {"فارسی", "fa", ""},
                    {"हिन्दी", "hi", ""},
                    {"ภาษาไทย", "th", ""},
                    {"বাংলা", "bn", ""},
                    {"العربية", "ar", ""},
                    {"한국어", "ko", ""},
                    {"日本語", "ja", ""},
                    {"简体中文", "zh", "cn"},
                    {"繁體中文", "zh", "tw"},
            };
}
