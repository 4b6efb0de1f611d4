/*
 * Part of the backend stand-in (see BackendServer): the video catalogue read from
 * stubs/backend/catalogue.json, with the lookups, filters, pages and search-term counts the
 * stand-in answers from.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {

    /** Page size of every paged list; the app never sends one and counts on 20. */
    static final int PAGE_SIZE = 20;

    /** Fields of a video sent in lists (the detail adds its sources). */
    private static final String[] LIST_FIELDS = {"vod_id", "type_id", "vod_name", "vod_pic", "vod_remarks",
            "vod_director", "vod_actor", "vod_class", "vod_area", "vod_lang", "vod_year", "vod_blurb", "vod_time"};

    final JsonObject root;
    private final List<JsonObject> videos = new ArrayList<>();
    /** search term -> times searched; starts with the catalogue's hot words. */
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();

    /** text is the file's content with "{base}" already replaced by the stand-in's URL. */
    Catalogue(String text) {
        root = new JsonParser().parse(text).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("videos")) videos.add(e.getAsJsonObject());
        videos.sort(Comparator.comparingLong((JsonObject v) -> v.get("vod_time").getAsLong()).reversed());
        JsonArray hot = root.getAsJsonArray("hot");
        for (int i = 0; i < hot.size(); i++) searchCounts.put(hot.get(i).getAsString(), hot.size() - i);
    }

    JsonArray types() {
        return root.getAsJsonArray("types");
    }

    JsonObject video(String id) {
        for (JsonObject v : videos) if (v.get("vod_id").getAsString().equals(id)) return v;
        return null;
    }

    boolean isVipOnly(JsonObject video) {
        return video.has("vip") && video.get("vip").getAsBoolean();
    }

    /** The video as a list item. */
    JsonObject item(JsonObject video) {
        JsonObject o = new JsonObject();
        for (String f : LIST_FIELDS) if (video.has(f)) o.add(f, video.get(f));
        return o;
    }

    JsonArray items(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject v : list) a.add(item(v));
        return a;
    }

    /** Newest first; tid "" means every type, an empty filter means every value. */
    List<JsonObject> filter(String tid, String clazz, String area, String lang, String year) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (!blank(tid) && !v.get("type_id").getAsString().equals(tid)) continue;
            if (!blank(clazz) && !listHas(v.get("vod_class").getAsString(), clazz)) continue;
            if (!blank(area) && !v.get("vod_area").getAsString().equals(area.trim())) continue;
            if (!blank(lang) && !v.get("vod_lang").getAsString().equals(lang.trim())) continue;
            if (!blank(year) && !v.get("vod_year").getAsString().equals(year.trim())) continue;
            out.add(v);
        }
        return out;
    }

    /** Videos whose name, actors or director hold the text (case ignored); the term is counted. */
    List<JsonObject> search(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        synchronized (searchCounts) {
            Integer n = searchCounts.get(text.trim());
            searchCounts.put(text.trim(), n == null ? 1 : n + 1);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (lower(v, "vod_name").contains(t) || lower(v, "vod_actor").contains(t)
                    || lower(v, "vod_director").contains(t)) out.add(v);
        }
        return out;
    }

    /** The most searched terms, most first, comma-joined. */
    String hotWords(int max) {
        List<Map.Entry<String, Integer>> entries;
        synchronized (searchCounts) {
            entries = new ArrayList<>(searchCounts.entrySet());
        }
        entries.sort((a, b) -> b.getValue() - a.getValue());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < entries.size() && i < max; i++) {
            if (i > 0) sb.append(',');
            sb.append(entries.get(i).getKey());
        }
        return sb.toString();
    }

    /** {pageCount, total, list} for page pageNo (from 1) of the list. */
    JsonObject page(List<JsonObject> all, int pageNo) {
        int from = Math.max(0, (pageNo - 1) * PAGE_SIZE);
        JsonObject o = new JsonObject();
        o.addProperty("pageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        o.addProperty("total", all.size());
        o.add("list", items(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))));
        return o;
    }

    private static boolean listHas(String commaList, String value) {
        for (String s : commaList.split(",")) if (s.trim().equals(value.trim())) return true;
        return false;
    }

    private static String lower(JsonObject v, String field) {
        return v.has(field) ? v.get(field).getAsString().toLowerCase(Locale.ROOT) : "";
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
