#!/usr/bin/env python3
"""Stands in for the app's news API server (a1.api.example, and the a3/pre hosts of the server
switch), which can't be reached here.

It runs as an HTTP proxy on this machine (localhost): the JVM's proxy properties point the app at
it. It answers proxied requests for the API hosts itself, and a CONNECT to one of them with TLS
under the self-signed certificate beside it (cert.pem/key.pem; truststore.p12, password
"changeit", is the same certificate for javax.net.ssl.trustStore). Any other host gets 403: no
outside traffic.

It keeps a store in memory (guest accounts and their sessions, groups and channels, documents,
comments, likes) and computes each answer from the request and the store. The documents come from
documents.json beside it. Request bodies may come gzipped. No signature is checked.

    python3 stubs/newsapi/server.py --port PORT      (0 picks a free port)

prints "READY <port>" once it listens. GET /_store on the port itself (no proxy) answers the store
as JSON, for tests to read what reached the server.
"""
import argparse
import gzip
import json
import os
import random
import socketserver
import ssl
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
API_HOSTS = {"a1.api.example", "a3.api.example", "pre.api.example"}
PAGE = 8  # at most this many cards in one news-list answer
HOME_GROUP = "g181"
HOME_CHANNELS = 3  # a new guest's home tabs: the first channels of the catalogue
# called by the app at start; no job reads their answers
EMPTY_SUCCESS = {
    "proxy/open-app-log", "config/dynamic", "config/client-cpv", "config/abtest",
    "user/binding-location", "user/binding-location2", "user/block", "message/get-message",
    "message/get-notice", "point/account", "contents/comments-expression", "activity/task-center-ad",
    "mall/rank-list",
}


class Store:
    def __init__(self, documents):
        self.lock = threading.RLock()
        self.documents = documents
        self.accounts = {}  # userid -> account
        self.sessions = {}  # JSESSIONID value -> userid
        self.channels = []  # the catalogue: channel dicts
        self.comments = {}  # docid -> [comment]
        self.likes = {}  # docid -> [userid]
        self.served = {}  # "userid/channel_id" -> how far into the channel this user has been given cards
        self.codes = {}  # mobile number -> the login code last sent to it
        self.mobiles = {}  # mobile number -> userid of the account that logged in with it
        names = ["推荐"]
        for doc in documents:
            if doc.get("channel") and doc["channel"] not in names:
                names.append(doc["channel"])
        for name in names:
            self.add_channel(name)

    def add_channel(self, name):
        cid = "c%d" % (len(self.channels) + 1)
        channel = {"channel_id": cid, "fromId": cid, "name": name, "type": "category", "disable_op": 0}
        self.channels.append(channel)
        return channel

    def channel(self, key):
        for c in self.channels:
            if key in (c["channel_id"], c["fromId"], c["name"]):
                return c
        return None

    def new_guest(self, requested_name):
        userid = random.randint(10000000, 99999999)
        while userid in self.accounts:
            userid = random.randint(10000000, 99999999)
        session = uuid.uuid4().hex
        account = {
            "userid": userid,
            "username": "hg_%s" % uuid.uuid4().hex[:12],
            "nickname": "游客%04d" % (userid % 10000),
            "utk": uuid.uuid4().hex[:8],
            "cookie": "JSESSIONID=" + session,
            "requested_username": requested_name,
            "channels": [c["channel_id"] for c in self.channels[:HOME_CHANNELS]],
        }
        self.accounts[userid] = account
        self.sessions[session] = userid
        return account

    def mobile_login(self, mobile):
        # the number's account, made at its first login; each login opens a new session
        userid = self.mobiles.get(mobile)
        if userid is None:
            account = self.new_guest("")
            account.update(username="m%s" % mobile, nickname="用户%s" % mobile[-4:], usertype="login")
            self.mobiles[mobile] = account["userid"]
            return account
        session = uuid.uuid4().hex
        self.sessions[session] = userid
        self.accounts[userid]["cookie"] = "JSESSIONID=" + session
        return self.accounts[userid]

    def docs_of(self, channel):
        # the first channel (推荐), and a channel id that is not in the catalogue, list every document
        if channel is None or channel["channel_id"] == self.channels[0]["channel_id"]:
            return list(self.documents)
        return [d for d in self.documents if d.get("channel") == channel["name"]]

    def doc(self, docid):
        for d in self.documents:
            if d["docid"] == docid:
                return d
        return None

    def card(self, doc, userid=None):
        likes = self.likes.get(doc["docid"], [])
        return {
            "ctype": "news", "dtype": 0, "docid": doc["docid"], "itemid": doc["docid"],
            "title": doc["title"], "source": doc["source"], "date": doc["date"],
            "summary": doc["summary"], "image_urls": [], "url": doc.get("url", ""),
            "comment_count": len(self.comments.get(doc["docid"], [])),
            "up": len(likes), "like": len(likes), "is_like": userid in likes,
        }

    def dump(self):
        return {"accounts": list(self.accounts.values()), "channels": self.channels,
                "comments": self.comments, "likes": self.likes, "served": self.served, "codes": self.codes,
                "documents": [d["docid"] for d in self.documents]}


STORE = None


def ok(**fields):
    answer = {"status": "success", "code": 0}
    answer.update(fields)
    return answer


def failed(code, reason):
    return {"status": "failed", "code": code, "reason": reason}


def int_param(params, name, default):
    try:
        return int(params.get(name, default))
    except ValueError:
        return default


# --- the API: each takes (params, account) and answers a dict -------------------------------

def login_as_guest(params, account):
    acc = STORE.new_guest(params.get("username", ""))
    return ok(userid=acc["userid"], username=acc["username"], nickname=acc["nickname"],
              utk=acc["utk"], cookie=acc["cookie"], usertype="guest", register_status=1,
              freshuser=True)


def login_mobile(params, account):
    mobile = params.get("mobile", "")
    if not mobile:
        return failed(31, "no mobile number")
    if "code" not in params:
        # a login code asked for: it is sent to the number, that is, kept in the store
        STORE.codes[mobile] = "%06d" % random.randint(0, 999999)
        return ok()
    if params["code"] != STORE.codes.get(mobile):
        return failed(22, "wrong code")
    acc = STORE.mobile_login(mobile)
    return ok(userid=acc["userid"], username=acc["username"], nickname=acc["nickname"],
              utk=acc["utk"], cookie=acc["cookie"], usertype="login", register_status=1)


def user_channels(account):
    ids = account["channels"] if account else [c["channel_id"] for c in STORE.channels[:HOME_CHANNELS]]
    channels = [STORE.channel(cid) for cid in ids]
    return [{"group_id": HOME_GROUP, "fromId": HOME_GROUP, "name": "首页", "type": "group",
             "channels": [c for c in channels if c]}]


def get_info(params, account):
    info = {"user_channels": user_channels(account)}
    if account:
        info.update(userid=account["userid"], username=account["username"],
                    nickname=account["nickname"], utk=account["utk"])
    return ok(**info)


def news_list(params, account):
    channel_id = params.get("channel_id", "")
    channel = STORE.channel(channel_id) if channel_id else None
    word = params.get("display", "")  # news-list-for-keyword: the searched word, maybe a channel's name
    if word and channel is None:
        channel = STORE.channel(word)
    docs = STORE.docs_of(channel)
    if word and channel is None:
        docs = [d for d in docs if word in d["title"]]
    cstart = max(0, int_param(params, "cstart", 0))
    cend = min(int_param(params, "cend", cstart + PAGE), cstart + PAGE)
    key = "%s/%s" % (account["userid"] if account else 0, channel_id or word)
    given = STORE.served.get(key)  # how far this user was given cards in this channel
    first = given is None
    refresh = not first and cstart == 0 and params.get("refresh") == "1"
    if refresh:
        # a pull-to-refresh: the slice after the last card given, from the first card again once
        # every card was given
        cstart = given % len(docs) if docs and given >= len(docs) else given
        cend = cstart + PAGE
    page = docs[cstart:cend]
    STORE.served[key] = given + len(page) if refresh else max(given or 0, cstart + len(page))
    userid = account["userid"] if account else None
    result = [STORE.card(d, userid) for d in page]
    found = {}
    if word and channel and first:
        # the searched word names a channel: its card, which offers to add the channel, comes first
        added = bool(account) and channel["channel_id"] in account["channels"]
        result.insert(0, {"ctype": "search_navigation", "type": "channel", "docid": "search_navigation",
                          "channel": dict(channel, has_added=added)})
        found = {"fromId": channel["fromId"], "channel_type": channel["type"]}
    return ok(result=result, fresh_count=len(page), total_count=len(docs),
              channel_name=channel["name"] if channel else "", **found)


def content(params, account):
    userid = account["userid"] if account else None
    docs = []
    for docid in params.get("docid", "").split(","):
        doc = STORE.doc(docid)
        if doc:
            card = STORE.card(doc, userid)
            card["content"] = doc["content"]
            docs.append(card)
    return ok(documents=docs) if docs else failed(31, "no such document")


def related(params, account):
    doc = STORE.doc(params.get("docid", ""))
    others = [d for d in STORE.documents if d is not doc and doc and d.get("channel") == doc.get("channel")]
    return ok(documents=[STORE.card(d) for d in others])


def comments(params, account):
    items = STORE.comments.get(params.get("docid", ""), [])
    mine = account and params.get("is_mine") == "true"
    listed = [c for c in items if not mine or c["utk"] == account["utk"]]
    listed = sorted(listed, key=lambda c: -c["like"])
    count = int_param(params, "count", len(listed))
    answer = [dict(c, mine=bool(account) and c["utk"] == account["utk"]) for c in listed[:count]]
    return ok(total=len(items), comments=answer)


def add_comment(params, account):
    docid = params.get("docid", "")
    text = params.get("comment", "")
    if not STORE.doc(docid) or not text:
        return failed(31, "no document or empty comment")
    item = {"comment_id": uuid.uuid4().hex[:16], "comment": text,
            "nickname": account["nickname"] if account else "游客",
            "createAt": time.strftime("%Y-%m-%d %H:%M:%S"), "like": 0, "profile": "",
            "utk": account["utk"] if account else "", "reply_n": 0}
    STORE.comments.setdefault(docid, []).append(item)
    return ok(comment=dict(item, mine=True), total=len(STORE.comments[docid]))


def search_channel(params, account):
    word = params.get("word", "").strip()
    found = [c for c in STORE.channels if word and word in c["name"]]
    return ok(channels=found)


def create_channel(params, account):
    created, failed_ = [], []
    for want in params.get("created_channels") or []:
        channel = STORE.channel(want.get("channel_id") or "") or (
            STORE.channel(want.get("name") or "") if want.get("name") else None)
        if channel is None and want.get("name"):
            channel = STORE.add_channel(want["name"])
        if channel is None:
            failed_.append({"name": want.get("name", ""), "code": 41, "msg": "找不到频道"})
            continue
        if account and channel["channel_id"] not in account["channels"]:
            account["channels"].append(channel["channel_id"])
        created.append(dict(channel, group_id=want.get("group_id") or HOME_GROUP))
    return ok(created_channels=created, failed_channels=failed_)


def like_news(params, account):
    docid = params.get("docid", "")
    if not STORE.doc(docid):
        return failed(31, "no such document")
    likes = STORE.likes.setdefault(docid, [])
    userid = account["userid"] if account else 0
    if userid not in likes:
        likes.append(userid)
    return ok(docid=docid, like=len(likes), up=len(likes))


API = {
    "user/login-as-guest": login_as_guest,
    "user/login-mobile": login_mobile,
    "user/get-info": get_info,
    "contents/content": content,
    "contents/related-news2": related,
    "contents/comments-by-hot": comments,
    "contents/comments-hotspot": comments,
    "interact/add-comment": add_comment,
    "channel/search-channel": search_channel,
    "channel/create": create_channel,
    "interact/like-news": like_news,
    "interact/thumbsup-news": like_news,  # the article's thumbs-up
}


def route(path):
    if not path.startswith("/Website/"):
        return None
    name = path[len("/Website/"):].strip("/")
    if name in API:
        return API[name]
    if name.startswith("channel/news-list-for-"):
        return news_list
    if name in EMPTY_SUCCESS:
        return lambda params, account: ok()
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    tunnel_host = None

    def log_message(self, fmt, *args):
        if self.server.verbose:
            sys.stderr.write("newsapi: " + (fmt % args) + "\n")

    def answer(self, status, body, ctype="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_CONNECT(self):
        host = self.path.rsplit(":", 1)[0].lower()
        if host not in API_HOSTS:
            self.answer(403, b"not an API host\n", "text/plain")
            self.close_connection = True
            return
        self.send_response(200, "Connection established")
        self.end_headers()
        self.wfile.flush()
        try:
            self.connection = self.server.tls.wrap_socket(self.connection, server_side=True)
        except (ssl.SSLError, OSError) as e:
            self.log_message("TLS to %s failed: %s", host, e)
            self.close_connection = True
            return
        self.rfile = self.connection.makefile("rb", self.rbufsize)
        self.wfile = socketserver._SocketWriter(self.connection)
        self.tunnel_host = host
        self.close_connection = False

    def do_GET(self):
        self.serve()

    def do_POST(self):
        self.serve()

    def serve(self):
        body = self.read_body()
        if self.tunnel_host:
            host, path, query = self.tunnel_host, urlsplit(self.path).path, urlsplit(self.path).query
        else:
            url = urlsplit(self.path)
            host = (url.hostname or (self.headers.get("Host") or "").split(":")[0]).lower()
            path, query = url.path, url.query
            if not url.hostname and path == "/_store":
                with STORE.lock:
                    return self.answer(200, STORE.dump())
        if host not in API_HOSTS:
            return self.answer(403, b"not an API host\n", "text/plain")
        params = dict(parse_qsl(query, keep_blank_values=True))
        params.update(self.body_params(body))
        handler = route(path)
        with STORE.lock:
            account = self.account()
            if handler is None:
                self.log_message("no such API: %s %s", self.command, path)
                result = failed(404, "unknown api " + path)
            else:
                result = handler(params, account)
        self.answer(200, result)

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline().strip():
                        pass  # trailers
                    return body
                body += self.rfile.read(size)
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def body_params(self, body):
        if body[:2] == b"\x1f\x8b" or self.headers.get("Content-Encoding", "").lower() == "gzip":
            try:
                body = gzip.decompress(body)
            except OSError:
                return {}
        text = body.decode("utf-8", "replace").strip()
        if not text:
            return {}
        if text.startswith("{"):
            try:
                return json.loads(text)
            except ValueError:
                return {}
        return dict(parse_qsl(text, keep_blank_values=True))

    def account(self):
        for part in (self.headers.get("Cookie") or "").split(";"):
            name, _, value = part.strip().partition("=")
            if name == "JSESSIONID" and value in STORE.sessions:
                return STORE.accounts[STORE.sessions[value]]
        return None


class Server(ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True


def main():
    global STORE
    parser = argparse.ArgumentParser(description="Replacement of the news API server (an HTTP proxy).")
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--data", default=os.path.join(HERE, "documents.json"))
    parser.add_argument("--verbose", action="store_true", default=bool(os.environ.get("NEWSAPI_VERBOSE")),
                        help="log each request to stderr (also with NEWSAPI_VERBOSE=1)")
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        STORE = Store(json.load(f))
    server = Server(("localhost", args.port), Handler)
    server.verbose = args.verbose
    server.tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    server.tls.load_cert_chain(os.path.join(HERE, "cert.pem"), os.path.join(HERE, "key.pem"))
    print("READY %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
