/*
 * Stand-in for the app's backend server, which can't be had: the data side of the replacement
 * server (see ReplacementServer). Tables are kept in memory as lists of JSON rows, seeded from
 * seed.json; query views read them (filter, order, paging, scoped by the token's organisation),
 * edits store into them, submits answer login, user info, register, joining an organisation and
 * the rest, and uploaded files are kept by their path. Nothing is persisted.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ServerData {

    /** An answer other than 200: the HTTP status and the message the client shows. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final String EVENT_FILE_ROOT = "/resources/basePic/solrotraApp";

    /** Query view -> {table, scope}: scope "org" (the row's org_id), "id" (the org itself), "user" (the row's user_id). */
    private static final Map<String, String[]> VIEWS = new HashMap<>();
    /** Edit path entity (between "solrotra" and the verb) -> table. */
    private static final Map<String, String> ENTITIES = new HashMap<>();
    private static final Pattern EDIT = Pattern.compile("^solrotra(.+?)(GeomUpdate|Insert|Update|Delete|Bind|Unbind)$");

    static {
        view("view_org_basic", "organization", "id");
        view("view_app_basic", "app", "org");
        view("view_app_model", "app_model", "org");
        view("view_org_layer_group", "layer_group", "org");
        view("view_org_layer_basic", "layer", "org");
        view("view_org_layer_group_res", "layer_group_res", "org");
        view("view_org_group", "group", "org");
        view("view_org_group_member", "group_member", "org");
        view("view_org_member_type", "member_type", "org");
        view("view_user_local", "group_member", "org");
        view("view_org_fence_point", "fence_point", "org");
        view("view_org_fence_point_type_basic", "fence_point_type", "org");
        view("view_org_fence_line", "fence_line", "org");
        view("view_org_fence_line_type_basic", "fence_line_type", "org");
        view("view_org_fence", "fence", "org");
        view("view_org_fence_type_basic", "fence_type", "org");
        view("view_org_fence_event", "fence_event", "org");
        view("view_org_event_report", "event_report", "org");
        view("view_org_event_type", "event_type", "org");
        view("view_org_equipment_type", "equipment_type", "org");
        view("view_org_equipment", "equipment", "org");
        view("view_org_offline_fence", "offline_fence", "org");
        view("view_org_user_record", "user_record", "user");
        view("view_icon", "icon", "org");
        view("view_icon_type", "icon_type", "org");
        view("view_app_version_basic", "app_version", "org");
        for (String broker : new String[]{"system", "chat", "location", "equipment"}) {
            view("view_push_config_" + broker, "push_config", "org");
        }
        for (String window : new String[]{"30minute", "1hour", "4hour", "today", "yesterday", "anteayer"}) {
            view("view_user_event_" + window, "user_event", "user");
        }
        ENTITIES.put("Organization", "organization");
        ENTITIES.put("OrgLayerGroup", "layer_group");
        ENTITIES.put("OrgLayerGroupRelation", "layer_group_res");
        ENTITIES.put("OrgGroup", "group");
        ENTITIES.put("OrgMember", "group_member");
        ENTITIES.put("OrgMemberType", "member_type");
        ENTITIES.put("OrgApp", "app");
        ENTITIES.put("OrgFencePoint", "fence_point");
        ENTITIES.put("OrgFencePoints", "fence_point");
        ENTITIES.put("OrgFencePointType", "fence_point_type");
        ENTITIES.put("OrgFenceLine", "fence_line");
        ENTITIES.put("OrgFenceLineType", "fence_line_type");
        ENTITIES.put("OrgFence", "fence");
        ENTITIES.put("OrgFenceType", "fence_type");
        ENTITIES.put("OrgFenceEvent", "fence_event");
        ENTITIES.put("OrgFenceEvents", "fence_event");
        ENTITIES.put("OrgEventReport", "event_report");
        ENTITIES.put("OrgEventType", "event_type");
        ENTITIES.put("OrgEquipment", "equipment");
        ENTITIES.put("OrgOfflineFence", "offline_fence");
        ENTITIES.put("UserEvent", "user_event");
        ENTITIES.put("UserEventHistory", "user_event");
        ENTITIES.put("SosRecord", "sos_record");
    }

    private static void view(String name, String table, String scope) {
        VIEWS.put(name, new String[]{table, scope});
    }

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** The auth ids that /solrotra/oauth/login gave for a WeChat id that no account holds: auth id -> WeChat id. */
    private final Map<String, String> wechatAuths = new HashMap<>();

    /** Loads the seed: {"tables": {name: [rows]}, "files": {path: {"base64": ...} or {"zip": {entry: base64}}}}. */
    ServerData(String seedJson) throws IOException {
        JSONObject seed = JSON.parseObject(seedJson, Feature.OrderedField);
        JSONObject seedTables = seed.getJSONObject("tables");
        for (String name : seedTables.keySet()) {
            List<JSONObject> rows = new ArrayList<>();
            JSONArray array = seedTables.getJSONArray(name);
            for (int i = 0; i < array.size(); i++) {
                rows.add(array.getJSONObject(i));
            }
            tables.put(name, rows);
        }
        JSONObject seedFiles = seed.getJSONObject("files");
        if (seedFiles != null) {
            for (String path : seedFiles.keySet()) {
                JSONObject spec = seedFiles.getJSONObject(path);
                if (spec.containsKey("zip")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ZipOutputStream zip = new ZipOutputStream(out);
                    JSONObject entries = spec.getJSONObject("zip");
                    for (String entry : entries.keySet()) {
                        zip.putNextEntry(new ZipEntry(entry));
                        zip.write(decode(entries.getString(entry)));
                        zip.closeEntry();
                    }
                    zip.close();
                    files.put(normalize(path), out.toByteArray());
                } else {
                    files.put(normalize(path), decode(spec.getString("base64")));
                }
            }
        }
    }

    // ------------------------------------------------------------------ tokens and users

    synchronized JSONObject userOfToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        JSONObject user = userId == null ? null : find("user", userId);
        if (user == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }

    private List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    private JSONObject find(String table, Object id) {
        if (id == null) {
            return null;
        }
        for (JSONObject row : table(table)) {
            if (same(row.get("id"), id)) {
                return row;
            }
        }
        return null;
    }

    private int nextId(String table) {
        int max = 0;
        for (JSONObject row : table(table)) {
            max = Math.max(max, row.getIntValue("id"));
        }
        return max + 1;
    }

    private static int orgOf(JSONObject user) {
        return user.getIntValue("org_id");
    }

    // ------------------------------------------------------------------ queries

    /** A query view: filter, order, paging and fields as the client's Query sends them; the page sits at the top level. */
    synchronized JSONObject query(String view, JSONObject body, JSONObject user) {
        String[] def = VIEWS.get(view);
        if (def == null) {
            throw new ApiError(404, "视图不存在：" + view);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(def[0])) {
            if (inScope(def[1], row, user) && inView(view, row, user)) {
                JSONObject out = decorate(view, row);
                if (out != null) {
                    rows.add(out);
                }
            }
        }
        JSONArray filter = body.getJSONArray("filter");
        for (int i = 0; filter != null && i < filter.size(); i++) {
            JSONObject f = filter.getJSONObject(i);
            String field = f.getString("field");
            String operator = f.getString("operator");
            Object value = f.get("value");
            for (Iterator<JSONObject> it = rows.iterator(); it.hasNext(); ) {
                if (!matches(it.next().get(field), operator, value)) {
                    it.remove();
                }
            }
        }
        JSONObject order = body.getJSONObject("order");
        if (order != null && !order.isEmpty()) {
            Comparator<JSONObject> comparator = null;
            for (Map.Entry<String, Object> e : order.entrySet()) {
                final String col = e.getKey();
                Comparator<JSONObject> c = new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return compareValues(a.get(col), b.get(col));
                    }
                };
                if ("desc".equalsIgnoreCase(String.valueOf(e.getValue()))) {
                    c = c.reversed();
                }
                comparator = comparator == null ? c : comparator.thenComparing(c);
            }
            rows.sort(comparator);
        }
        int total = rows.size();
        int pageSize = body.getIntValue("pageSize");
        int currPage = Math.max(1, body.getIntValue("currPage"));
        if (pageSize > 0) {
            int from = Math.min(total, (currPage - 1) * pageSize);
            rows = new ArrayList<>(rows.subList(from, Math.min(total, from + pageSize)));
        }
        JSONArray fields = body.getJSONArray("fields");
        JSONArray data = new JSONArray();
        for (JSONObject row : rows) {
            if (fields != null && !fields.isEmpty()) {
                JSONObject picked = new JSONObject(true);
                for (int i = 0; i < fields.size(); i++) {
                    picked.put(fields.getString(i), row.get(fields.getString(i)));
                }
                row = picked;
            }
            data.add(row);
        }
        JSONObject page = new JSONObject(true);
        page.put("currPage", currPage);
        page.put("pageSize", pageSize);
        page.put("totalCount", total);
        page.put("totalPage", pageSize > 0 ? (total + pageSize - 1) / pageSize : (total > 0 ? 1 : 0));
        page.put("data", data);
        return page;
    }

    private static boolean inScope(String scope, JSONObject row, JSONObject user) {
        if ("id".equals(scope)) {
            return same(row.get("id"), orgOf(user));
        }
        if ("user".equals(scope)) {
            return same(row.get("user_id"), user.get("id"));
        }
        // Rows without an org_id (icons, versions, push configs) are shared by every organisation.
        return !row.containsKey("org_id") || same(row.get("org_id"), orgOf(user));
    }

    /** The part of a view that is not plain scoping: the broker of a push config view, the time window of a track view. */
    private static boolean inView(String view, JSONObject row, JSONObject user) {
        if (view.startsWith("view_push_config_")) {
            return view.substring("view_push_config_".length()).equals(row.getString("broker"));
        }
        if (view.startsWith("view_user_event_")) {
            long t = row.getLongValue("datetime");
            long now = System.currentTimeMillis();
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long day = 24L * 3600 * 1000;
            String window = view.substring("view_user_event_".length());
            if ("30minute".equals(window)) return t >= now - 30 * 60 * 1000L;
            if ("1hour".equals(window)) return t >= now - 3600 * 1000L;
            if ("4hour".equals(window)) return t >= now - 4 * 3600 * 1000L;
            if ("today".equals(window)) return t >= today;
            if ("yesterday".equals(window)) return t >= today - day && t < today;
            return t >= today - 2 * day && t < today - day;
        }
        return true;
    }

    /** A copy of the stored row with the columns the view joins in (names of the org, type, user, group, layer). */
    private JSONObject decorate(String view, JSONObject row) {
        JSONObject out = new JSONObject(true);
        out.putAll(row);
        out.remove("password");
        JSONObject org = find("organization", row.get("org_id"));
        if (org != null) {
            out.put("org_name", org.get("name"));
            out.put("org_status", org.get("status"));
            out.put("or_id", row.get("org_id"));
            if (view.equals("view_app_basic")) {
                out.put("abbreviation", org.get("abbreviation"));
            }
        }
        String typeTable = null;
        if (view.equals("view_org_fence_point")) typeTable = "fence_point_type";
        if (view.equals("view_org_fence_line")) typeTable = "fence_line_type";
        if (view.equals("view_org_fence") || view.equals("view_org_offline_fence")) typeTable = "fence_type";
        if (view.equals("view_org_event_report")) typeTable = "event_type";
        if (view.equals("view_org_equipment")) typeTable = "equipment_type";
        if (typeTable != null) {
            JSONObject type = find(typeTable, row.get("type"));
            if (type != null) {
                out.put("type_name", type.get("name"));
                out.put("type_description", type.get("description"));
                if (out.get("style") == null) {
                    out.put("style", type.get("style"));
                }
            }
        }
        if (view.equals("view_org_fence_point") && !out.containsKey("function")) {
            out.put("function", row.get("action"));
        }
        JSONObject user = find("user", row.get("user_id"));
        if (user != null) {
            out.put("realname", user.get("realname"));
            out.put("mobile", user.get("mobile"));
            out.put("username", user.get("username"));
        }
        if (view.equals("view_org_user_record") && user != null) {
            out.put("email", user.get("email"));
        }
        if (view.equals("view_org_event_report")) {
            JSONObject app = find("app", row.get("app_id"));
            out.put("app_name", app == null ? null : app.get("name"));
        }
        if (view.equals("view_org_fence_event")) {
            String[] fenceTables = {"fence_point", "fence_line", "fence"};
            int fenceType = row.getIntValue("fence_type");
            JSONObject fence = fenceType >= 0 && fenceType < 3 ? find(fenceTables[fenceType], row.get("fence_id")) : null;
            if (fence != null) {
                out.put("fence_name", fence.get("name"));
                out.put("fence_description", fence.get("description"));
                out.put("fence_geom", fence.get("geometry"));
            }
        }
        if (view.equals("view_org_layer_group_res")) {
            JSONObject layer = find("layer", row.get("layer_id"));
            if (layer != null) {
                out.put("layer_name", layer.get("name"));
                out.put("layer_type", layer.get("type"));
                out.put("layer_description", layer.get("description"));
                for (String key : new String[]{"geometry_type", "data_url", "data_api", "data_param", "style"}) {
                    out.put(key, layer.get(key));
                }
            }
            JSONObject map = find("layer_group", row.get("layer_group_id"));
            out.put("group_name", map == null ? null : map.get("name"));
            out.put("layer_res_id", row.get("id"));
        }
        if (view.equals("view_org_group_member") || view.equals("view_user_local")) {
            JSONObject group = find("group", row.get("group_id"));
            if (group != null) {
                out.put("group_name", group.get("name"));
                out.put("group_status", group.get("status"));
                out.put("group_description", group.get("description"));
            }
            JSONObject memberType = find("member_type", row.get("member_type"));
            if (memberType != null) {
                out.put("type_name", memberType.get("name"));
                out.put("type_description", memberType.get("description"));
                out.put("style", memberType.get("style"));
            }
            out.put("member_id", row.get("id"));
            if (user != null) {
                out.put("macid", user.get("macid"));
                out.put("role", user.get("role"));
            }
        }
        if (view.equals("view_user_local")) {
            // A member's last position, from the tracks stored by solrotraUserEventHistoryInsert.
            JSONObject last = null;
            for (JSONObject event : table("user_event")) {
                if (same(event.get("user_id"), row.get("user_id"))
                        && (last == null || event.getLongValue("datetime") >= last.getLongValue("datetime"))) {
                    last = event;
                }
            }
            if (last == null) {
                return null;
            }
            out.put("geometry", last.get("geometry"));
            out.put("datetime", last.get("datetime"));
        }
        if (view.startsWith("view_user_event_")) {
            JSONObject member = null;
            for (JSONObject m : table("group_member")) {
                if (same(m.get("user_id"), row.get("user_id"))) {
                    member = m;
                    break;
                }
            }
            if (member != null && !out.containsKey("group_id")) {
                out.put("group_id", member.get("group_id"));
                out.put("member_type", member.get("member_type"));
            }
        }
        return out;
    }

    private static boolean matches(Object actual, String operator, Object value) {
        if ("=".equals(operator)) {
            return same(actual, value);
        }
        if ("!=".equals(operator) || "<>".equals(operator)) {
            return !same(actual, value);
        }
        if ("in".equalsIgnoreCase(operator)) {
            if (value instanceof List) {
                for (Object v : (List<?>) value) {
                    if (same(actual, v)) {
                        return true;
                    }
                }
            }
            return false;
        }
        throw new ApiError(400, "不支持的过滤操作：" + operator);
    }

    /** Equality of a stored value and a sent one, which arrives as a string: "5" equals 5 and 5.0. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == null && b == null;
        }
        String sa = String.valueOf(a);
        String sb = String.valueOf(b);
        if (sa.equals(sb)) {
            return true;
        }
        try {
            return new BigDecimal(sa).compareTo(new BigDecimal(sb)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return new BigDecimal(String.valueOf(a)).compareTo(new BigDecimal(String.valueOf(b)));
        } catch (NumberFormatException e) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    // ------------------------------------------------------------------ edits

    /** An edit path: insert, update, delete, geometry update, bind or unbind on the table its name names. */
    synchronized JSONObject edit(String name, JSONObject params, JSONObject user) {
        if (name.equals("solrotraUserInfoUpdate")) {
            for (String key : new String[]{"_mobile", "_realname", "_email", "_is_username", "_is_mobile"}) {
                if (params.containsKey(key)) {
                    user.put(key.substring(1), params.get(key));
                }
            }
            return idOf(user);
        }
        if (name.equals("solrotraUserPasswordUpdate")) {
            if (!String.valueOf(user.get("password")).equals(params.getString("_old_password"))) {
                throw new ApiError(400, "原密码错误");
            }
            if (isEmpty(params.getString("_new_password"))) {
                throw new ApiError(400, "新密码不能为空");
            }
            user.put("password", params.getString("_new_password"));
            return idOf(user);
        }
        if (name.equals("solrotraUserAuthUnbind")) {
            JSONArray oauth = user.getJSONArray("oauth");
            if (oauth != null) {
                oauth.remove(params.getString("_identity_type"));
            }
            return idOf(user);
        }
        Matcher m = EDIT.matcher(name);
        String table = m.matches() ? ENTITIES.get(m.group(1)) : null;
        if (table == null) {
            throw new ApiError(404, "接口不存在：" + name);
        }
        String verb = m.group(2);
        if (verb.equals("Insert")) {
            for (String batch : new String[]{"_locals", "_fence_events", "_fence_points"}) {
                if (params.containsKey(batch)) {
                    JSONArray items = params.getJSONArray(batch);
                    JSONArray ids = new JSONArray();
                    for (int i = 0; items != null && i < items.size(); i++) {
                        ids.add(insert(table, items.getJSONObject(i), user).get("id"));
                    }
                    JSONObject result = new JSONObject();
                    result.put("ids", ids);
                    return result;
                }
            }
            return idOf(insert(table, params, user));
        }
        if (verb.equals("Bind") || verb.equals("Unbind")) {
            JSONObject device = null;
            for (JSONObject row : table(table)) {
                if (same(row.get("org_id"), orgOf(user)) && same(row.get("macid"), params.get("_macid"))) {
                    device = row;
                }
            }
            if (device == null) {
                throw new ApiError(400, "设备不存在");
            }
            boolean bind = verb.equals("Bind");
            device.put("user_id", bind ? user.get("id") : null);
            user.put("macid", bind ? device.get("macid") : null);
            return idOf(device);
        }
        if (verb.equals("Delete")) {
            JSONArray ids = new JSONArray();
            if (params.get("_id") != null) ids.add(params.get("_id"));
            if (params.getJSONArray("_ids") != null) ids.addAll(params.getJSONArray("_ids"));
            if (params.getJSONArray("ids") != null) ids.addAll(params.getJSONArray("ids"));
            int count = 0;
            for (Iterator<JSONObject> it = table(table).iterator(); it.hasNext(); ) {
                JSONObject row = it.next();
                if (same(row.get("org_id"), orgOf(user)) && matches(row.get("id"), "in", ids)) {
                    it.remove();
                    count++;
                }
            }
            if (count == 0) {
                throw new ApiError(400, "记录不存在");
            }
            JSONObject result = new JSONObject();
            result.put("count", count);
            return result;
        }
        // Update and GeomUpdate: the organisation row is the token's own, the others are named by _id.
        JSONObject row = table.equals("organization") ? find(table, orgOf(user)) : find(table, params.get("_id"));
        if (row == null || (!table.equals("organization") && !same(row.get("org_id"), orgOf(user)))) {
            throw new ApiError(400, "记录不存在");
        }
        store(table, row, params, user);
        return idOf(row);
    }

    private JSONObject insert(String table, JSONObject params, JSONObject user) {
        JSONObject row = new JSONObject(true);
        row.put("id", nextId(table));
        row.put("org_id", orgOf(user));
        row.put("create_by", user.get("id"));
        row.put("create_time", System.currentTimeMillis());
        if (table.equals("event_report") || table.equals("fence_event") || table.equals("user_event")
                || table.equals("sos_record")) {
            row.put("user_id", user.get("id"));
            row.put("datetime", System.currentTimeMillis());
        }
        store(table, row, params, user);
        table(table).add(row);
        return row;
    }

    /** Copies the parameters into the row: "_name" becomes "name", "_geom" "geometry"; event pictures are stored as files. */
    private void store(String table, JSONObject row, JSONObject params, JSONObject user) {
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String key = e.getKey().startsWith("_") ? e.getKey().substring(1) : e.getKey();
            if (key.equals("id") || key.equals("ids") || key.equals("pictures")) {
                continue;
            }
            if (key.equals("geom")) key = "geometry";
            if (key.equals("type_id")) key = "type";
            row.put(key, e.getValue());
            if (key.equals("action") && table.equals("fence_point")) {
                row.put("function", e.getValue());
            }
        }
        if (params.containsKey("_pictures")) {
            // Pictures come as {name, base64}; base64 carries the client's newlines as a literal "\n".
            // A picture without base64 names a file already stored and keeps its path.
            JSONArray paths = new JSONArray();
            JSONArray pictures = params.getJSONArray("_pictures");
            for (int i = 0; pictures != null && i < pictures.size(); i++) {
                JSONObject picture = pictures.getJSONObject(i);
                String base64 = picture.getString("base64");
                if (isEmpty(base64)) {
                    paths.add(picture.getString("name"));
                } else {
                    String path = EVENT_FILE_ROOT + "/" + row.get("org_id") + "/event/" + row.get("id") + "/" + picture.getString("name");
                    files.put(normalize(path), decode(base64.replace("\\n", "")));
                    paths.add(path);
                }
            }
            row.put("file_path", paths);
        }
        row.put("update_by", user.get("id"));
        row.put("update_time", System.currentTimeMillis());
    }

    private static JSONObject idOf(JSONObject row) {
        JSONObject result = new JSONObject();
        result.put("id", row.get("id"));
        return result;
    }

    // ------------------------------------------------------------------ submits and sign-in

    synchronized JSONObject login(JSONObject params) {
        String username = params.getString("_username");
        for (JSONObject user : table("user")) {
            if (username != null && username.equals(user.getString("username"))) {
                if (!String.valueOf(user.get("password")).equals(params.getString("_password"))) {
                    break;
                }
                return token(user);
            }
        }
        throw new ApiError(400, "用户名或密码错误");
    }

    private JSONObject token(JSONObject user) {
        user.put("last_login_time", user.get("login_time"));
        user.put("login_time", System.currentTimeMillis());
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getInteger("id"));
        JSONObject result = new JSONObject();
        result.put("token", token);
        return result;
    }

    synchronized JSONObject register(JSONObject params) {
        String username = params.getString("_username");
        if (isEmpty(username) || isEmpty(params.getString("_password"))) {
            throw new ApiError(400, "用户名和密码不能为空");
        }
        for (JSONObject user : table("user")) {
            if (username.equals(user.getString("username"))) {
                throw new ApiError(400, "用户名已存在");
            }
        }
        JSONObject user = new JSONObject(true);
        user.put("id", nextId("user"));
        user.put("username", username);
        user.put("password", params.getString("_password"));
        user.put("mobile", params.getString("_mobile"));
        user.put("realname", params.getString("_realname"));
        user.put("email", params.getString("_email"));
        user.put("role", "member");
        user.put("org_id", 0);
        user.put("status", 1);
        user.put("is_username", 1);
        user.put("is_mobile", 0);
        user.put("user_org_status", 1);
        user.put("user_org_type", 1);
        user.put("platforms", new JSONArray());
        user.put("oauth", new JSONArray());
        user.put("create_time", System.currentTimeMillis());
        // Registering with an auth id binds its WeChat id.
        String wechatId = wechatAuths.remove(params.getString("_auth_id"));
        if (wechatId != null) {
            bindWechat(user, wechatId);
        }
        table("user").add(user);
        return idOf(user);
    }

    /** The user as solrotraUserInfoSelect answers it: the stored columns plus the org's status, its apps, the user's groups. */
    synchronized JSONObject userInfo(JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.putAll(user);
        info.remove("password");
        info.remove("platforms");
        JSONObject org = find("organization", orgOf(user));
        info.put("org_status", org == null ? 0 : org.get("status"));
        JSONArray apps = new JSONArray();
        for (JSONObject app : table("app")) {
            if (org != null && same(app.get("org_id"), orgOf(user))) {
                JSONObject a = new JSONObject(true);
                a.put("id", app.get("id"));
                a.put("name", app.get("name"));
                a.put("is_show_app", app.get("is_show_app"));
                apps.add(a);
            }
        }
        info.put("apps", apps);
        JSONArray groups = new JSONArray();
        JSONArray leader = new JSONArray();
        for (JSONObject member : table("group_member")) {
            if (same(member.get("user_id"), user.get("id")) && same(member.get("org_id"), orgOf(user))) {
                groups.add(member.get("group_id"));
                if (member.getIntValue("is_leader") == 1) {
                    leader.add(member.get("group_id"));
                }
            }
        }
        info.put("groups", groups);
        info.put("group_leader", leader);
        if (info.get("oauth") == null) {
            info.put("oauth", new JSONArray());
        }
        return info;
    }

    synchronized JSONObject submit(String name, JSONObject params, JSONObject user) {
        if (name.equals("solrotraUserInfoSelect")) {
            return userInfo(user);
        }
        if (name.equals("solrotraUserPlatformSelect")) {
            JSONArray platforms = user.getJSONArray("platforms");
            if (platforms == null || !matches(params.get("_platform"), "in", platforms)) {
                throw new ApiError(403, "没有该平台的使用权限");
            }
            JSONObject result = new JSONObject();
            result.put("platform", params.get("_platform"));
            return result;
        }
        if (name.equals("solrotraOrganizationJoin")) {
            if (orgOf(user) > 0) {
                throw new ApiError(400, "您已加入组织");
            }
            JSONObject org = null;
            for (JSONObject o : table("organization")) {
                if (o.getString("abbreviation") != null && o.getString("abbreviation").equals(params.getString("_abbreviation"))) {
                    org = o;
                }
            }
            if (org == null) {
                throw new ApiError(400, "组织不存在，请检查组织简称");
            }
            for (JSONObject record : table("user_record")) {
                if (same(record.get("user_id"), user.get("id")) && record.getIntValue("status") == 0) {
                    throw new ApiError(400, "您已有正在审核的申请");
                }
            }
            // The application waits for the organisation's approval: status 0, user_org_type 7 (joining, pending).
            JSONObject record = new JSONObject(true);
            record.put("id", nextId("user_record"));
            record.put("org_id", org.get("id"));
            record.put("user_id", user.get("id"));
            record.put("status", 0);
            record.put("feedback", null);
            record.put("create_by", user.get("id"));
            record.put("create_time", System.currentTimeMillis());
            table("user_record").add(record);
            user.put("user_org_status", 1);
            user.put("user_org_type", 7);
            return idOf(record);
        }
        if (name.equals("solrotraOrganizationCancel")) {
            for (JSONObject record : table("user_record")) {
                if (same(record.get("user_id"), user.get("id")) && record.getIntValue("status") == 0) {
                    record.put("status", 3);
                    record.put("update_by", user.get("id"));
                    record.put("update_time", System.currentTimeMillis());
                    user.put("user_org_status", 1);
                    user.put("user_org_type", 1);
                    return idOf(record);
                }
            }
            throw new ApiError(400, "当前没有正在审核的申请");
        }
        if (name.equals("solrotraUserDelete")) {
            if (!String.valueOf(user.get("password")).equals(params.getString("_password"))) {
                throw new ApiError(400, "密码错误");
            }
            table("user").remove(user);
            for (Iterator<JSONObject> it = table("group_member").iterator(); it.hasNext(); ) {
                if (same(it.next().get("user_id"), user.get("id"))) {
                    it.remove();
                }
            }
            tokens.values().removeIf(id -> same(id, user.get("id")));
            return idOf(user);
        }
        if (name.equals("solrotraUserFeedback")) {
            if (isEmpty(params.getString("_title")) || isEmpty(params.getString("_description"))) {
                throw new ApiError(400, "标题和内容不能为空");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", nextId("feedback"));
            row.put("user_id", user.get("id"));
            row.put("org_id", orgOf(user));
            row.put("title", params.getString("_title"));
            row.put("description", params.getString("_description"));
            row.put("contact_way", params.get("_contact_way"));
            row.put("contact_account", params.get("_contact_account"));
            row.put("create_time", System.currentTimeMillis());
            table("feedback").add(row);
            return idOf(row);
        }
        return edit(name, params, user);
    }

    /**
     * WeChat's code stands for the WeChat id (exchanging it is WeChat's part): the account that
     * holds it logs in; with none, an auth id to register with.
     */
    synchronized JSONObject oauthLogin(JSONObject params) {
        String code = params.getString("_code");
        if (isEmpty(code)) {
            throw new ApiError(400, "授权码不能为空");
        }
        for (JSONObject user : table("user")) {
            if (code.equals(user.getString("wechat_id")) && user.getJSONArray("oauth").contains("wechat")) {
                return token(user);
            }
        }
        String authId = UUID.randomUUID().toString().replace("-", "");
        wechatAuths.put(authId, code);
        JSONObject result = new JSONObject();
        result.put("auth_id", authId);
        return result;
    }

    synchronized JSONObject oauthBind(JSONObject params, JSONObject user) {
        bindWechat(user, params.getString("_code"));
        return idOf(user);
    }

    /** The account holds the WeChat id, and its oauth list names wechat. */
    private static void bindWechat(JSONObject user, String wechatId) {
        user.put("wechat_id", wechatId);
        if (!user.getJSONArray("oauth").contains("wechat")) {
            user.getJSONArray("oauth").add("wechat");
        }
    }

    // ------------------------------------------------------------------ files

    /** The upload: {content: base64, name, path}, stored at EVENT_FILE_ROOT + path + name, joined as the client joins them. */
    synchronized JSONObject upload(JSONObject body) {
        String content = body.getString("content");
        if (isEmpty(content) || body.getString("name") == null || body.getString("path") == null) {
            throw new ApiError(400, "上传内容不完整");
        }
        String path = EVENT_FILE_ROOT + body.getString("path") + body.getString("name");
        files.put(normalize(path), decode(content));
        JSONObject result = new JSONObject();
        result.put("path", path);
        return result;
    }

    /** A stored file by its path; the event image host's path (event folder + stored path) falls back to the last "/resources/" part. */
    synchronized byte[] file(String path) {
        String key = normalize(path);
        byte[] bytes = files.get(key);
        int last = key.lastIndexOf("/resources/");
        if (bytes == null && last > 0) {
            bytes = files.get(key.substring(last));
        }
        return bytes;
    }

    private static String normalize(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    private static byte[] decode(String base64) {
        return Base64.getMimeDecoder().decode(base64.getBytes(StandardCharsets.US_ASCII));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
