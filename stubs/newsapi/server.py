#!/usr/bin/env python3
"""Stands in for the app's news API server (a1.api.example, and the a3/pre hosts of the server
switch), which can't be reached here.

It runs as an HTTP proxy on this machine (localhost): the JVM's proxy properties point the app at
it. It answers proxied requests for the API hosts itself, and a CONNECT to one of them with TLS
under the self-signed certificate beside it (cert.pem/key.pem; truststore.p12, password
"changeit", is the same certificate for javax.net.ssl.trustStore). An http request for an image host
(i1/i3.img-cdn.example) gets a plain one-colour PNG, one for v1.video.example a document's video
(a silent WAV as long as the video). Any other host gets 403: no
outside traffic.

It keeps a store in memory (guest accounts and their sessions, groups and channels, documents,
comments, likes) and computes each answer from the request and the store. The documents come from
documents.json beside it (or --data FILE), the other data files from the same folder. Request bodies
may come gzipped. No signature is checked.

    python3 stubs/newsapi/server.py --port PORT [--data FILE]     (0 picks a free port)

prints "READY <port>" once it listens. GET /_store on the port itself (no proxy) answers the store
as JSON, for tests to read what reached the server.
"""
import argparse
import gzip
import hashlib
import io
import json
import os
import random
import re
import socketserver
import ssl
import struct
import sys
import threading
import time
import uuid
import wave
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = HERE  # the folder of documents.json (--data), which holds every data file
API_HOSTS = {"a1.api.example", "a3.api.example", "pre.api.example"}
IMAGE_HOSTS = {"i1.img-cdn.example", "i3.img-cdn.example"}  # plain pictures, over http
PAGE = 8  # at most this many cards in one news-list answer
HOME_GROUP = "g181"
HOME_CHANNELS = 3  # a new guest's home tabs: the first channels of the catalogue
# called by the app at start; an empty success is what the app reads from them here: no request
# signing asked (config/dynamic), no resource update (config/client-cpv), no location known for the
# reported wifi/place (user/binding-location*), no notice (message/get-notice), an unfilled ad
# (activity/task-center-ad); config/abtest's answer is not read
EMPTY_SUCCESS = {
    "config/dynamic", "config/client-cpv", "config/abtest",
    "user/binding-location", "user/binding-location2",
    "message/get-notice", "activity/task-center-ad",
}


class Store:
    def __init__(self, documents):
        self.lock = threading.RLock()
        self.documents = documents
        self.accounts = {}  # userid -> account
        self.sessions = {}  # JSESSIONID value -> userid
        self.channels = []  # the catalogue: channel dicts
        self.comments = {}  # docid -> [comment]
        self.likes = {}  # docid -> [userid]: the thumbs-ups (favourites are kept apart)
        self.like_times = {}  # "userid/docid" -> when the user gave its thumbs-up (China time)
        self.served = {}  # "userid/channel_id" -> how far into the channel this user has been given cards
        self.codes = {}  # mobile number -> the login code last sent to it
        self.mobiles = {}  # mobile number -> userid of the account that logged in with it
        self.speeches = {}  # docid -> url of the speech made for it (doc_to_speech)
        self.favourites = {}  # userid -> {docid: when the user favourited it (epoch seconds)}
        self.blocked = {}  # userid -> [utk of each user it blocked]
        self.follows = {}  # userid -> [userid of each user it follows] (user/friend)
        self.groups = []  # the groups beside the home group (groups.json): dicts with channel ids
        self.dislikes = {}  # userid -> {"wemedia_list": [...], "channel_list": [...]}: sources, channels blocked
        self.links = {}  # docid -> a link favourited by its url (interact/like-url), kept as a document
        self.shelves = {}  # userid -> uuids of the novels on the user's shelf
        self.comment_likes = {}  # comment_id (a comment or a reply) -> userids of those who liked it
        names = ["推荐"]
        for doc in documents:
            if doc.get("channel") and doc["channel"] not in names:
                names.append(doc["channel"])
        for name in names:
            self.add_channel(name)

    def add_channel(self, name):
        cid = "c%d" % (len(self.channels) + 1)
        # the first channel (推荐) is fixed: no one books or unbooks it (disable_op 1: shared only),
        # and the channel editor neither moves nor removes it
        fixed = not self.channels
        channel = {"channel_id": cid, "fromId": cid, "name": name, "type": "category",
                   "disable_op": 1 if fixed else 0, "movable": 0 if fixed else 1, "deletable": 0 if fixed else 1}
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
            "created": china_time(),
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
        return self.links.get(docid)

    def card(self, doc, userid=None):
        likes = self.likes.get(doc["docid"], [])
        fans = [u for u, docids in self.favourites.items() if doc["docid"] in docids]
        return {
            # a document with a video is a video card: its large-picture form (dtype 21), plays in the list
            "ctype": "video_live" if doc.get("video_url") else "news", "dtype": 21 if doc.get("video_url") else 0,
            "video_url": doc.get("video_url", ""), "duration": doc.get("duration", 0),
            "docid": doc["docid"], "itemid": doc["docid"],
            "title": doc["title"], "source": doc["source"], "date": doc["date"],
            "summary": doc["summary"], "image": doc_image(doc), "image_urls": [doc_image(doc)],
            "url": doc.get("url", ""), "mtype": doc.get("mtype", 0),
            "comment_count": len(self.comments.get(doc["docid"], [])),
            # up/is_up: the thumbs-ups; like/is_like: the favourites
            "up": len(likes), "is_up": userid in likes, "like": len(fans), "is_like": userid in fans,
            "dislike_reasons": [word for word, _ in dislike_reasons(doc)],
        }

    def dump(self):
        return {"accounts": list(self.accounts.values()), "channels": self.channels,
                "comments": self.comments, "likes": self.likes, "served": self.served, "codes": self.codes,
                "speeches": self.speeches, "favourites": self.favourites, "dislikes": self.dislikes,
                "links": self.links, "shelves": self.shelves, "comment_likes": self.comment_likes,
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
    channels = [STORE.channel(cid) for cid in booked_ids(account)]
    return [{"group_id": HOME_GROUP, "fromId": HOME_GROUP, "name": "首页", "type": "group",
             "channels": [c for c in channels if c]}] + other_groups()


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
    listed = [c for c in items if not c.get("reply_to") and (not mine or c["utk"] == account["utk"])]
    listed = sorted(listed, key=lambda c: -c["like"])
    count = int_param(params, "count", len(listed))
    answer = [dict(c, mine=bool(account) and c["utk"] == account["utk"], replies=replies,
                   reply_n=len(replies)) for c in listed[:count] for replies in [replies_of(items, c, account)]]
    return ok(total=len(items), comments=answer)


def add_comment(params, account):
    docid = params.get("docid", "")
    text = params.get("comment", "")
    if not STORE.doc(docid) or not text:
        return failed(31, "no document or empty comment")
    item = {"comment_id": uuid.uuid4().hex[:16], "comment": text,
            "nickname": account["nickname"] if account else "游客",
            "createAt": china_time(), "like": 0, "profile": "",
            "utk": account["utk"] if account else "", "reply_n": 0}
    if params.get("reply"):
        # a reply (reply: the comment or reply it answers): it stands in its thread, under the top comment
        parent = find(STORE.comments.get(docid, []), "comment_id", params["reply"])
        if parent is None:
            return failed(31, "no such comment")
        item.update(reply_id=item["comment_id"], reply_to=parent["comment_id"],
                    thread_id=parent.get("thread_id") or parent["comment_id"])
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
            STORE.channel(want.get("name") or "") if want.get("name") else catalogue_channel(want.get("channel_id")))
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
        STORE.like_times["%s/%s" % (userid, docid)] = china_time()
    return ok(docid=docid, up=len(likes))


# --- the channel editor (channels booked and unbooked together, the group's new order); the push
# switch's token bindings ---------------------------------------------------------------------

def batch_modify(params, account):
    # created_channels are booked as channel/create books them; deleted_channels leave the account
    answer = create_channel(params, account)
    deleted = []
    for gone in params.get("deleted_channels") or []:
        cid = gone.get("channel_id", "")
        if account and cid in account["channels"]:
            account["channels"].remove(cid)
            deleted.append({"channel_id": cid, "group_id": gone.get("group_id") or HOME_GROUP})
    answer["deleted_channels"] = deleted
    return answer


def group_set_order(params, account):
    # the home group's channels are the account's: they take the order sent (ids not sent keep theirs
    # after it); the answer lists the group's channels in their new order
    order = [cid for cid in params.get("order") or [] if STORE.channel(cid)]
    if account and params.get("group_id") == HOME_GROUP:
        mine = account["channels"]
        account["channels"] = [cid for cid in order if cid in mine] + [cid for cid in mine if cid not in order]
        order = account["channels"]
    return ok(group_id=params.get("group_id", ""), channels=[STORE.channel(cid) for cid in order])


def bind_push_token(params, account):
    # push/binding-token-for-android (the push switch: each push service's token with the user's
    # choice, enable 1 or 0): kept on the account as sent; the app reads nothing from the answer
    if account:
        account.setdefault("push_bindings", []).append(
            {k: params[k] for k in ("new_token", "old_token", "enable", "sound") if k in params})
    return ok()


# --- groups beside the home group (the bottom tabs' pages) and the documents' videos ------------

MEDIA_HOST = "v1.video.example"  # serves the documents' video urls (plain http through the proxy)


def load_groups():
    # groups.json: each group with the names of its channels (channels of the documents)
    for g in data_file("groups.json"):
        ids = [STORE.channel(name)["channel_id"] for name in g["channels"] if STORE.channel(name)]
        STORE.groups.append({"group_id": g["group_id"], "fromId": g["group_id"], "name": g["name"],
                             "type": "groupext", "channels": ids})


def other_groups():
    # in the form of the app's group parser: each group with its channels
    return [dict(g, channels=[STORE.channel(cid) for cid in g["channels"]]) for g in STORE.groups]


def group_channels(params, account):
    # group/get-channels: a group and its channels, for the preview parser (id, preset_channels) and
    # the default-groups parser (channels: groups with their category)
    want = params.get("group_id", "")
    for g in user_channels(account):
        if want in (g["group_id"], g["fromId"]):
            return ok(id=g["fromId"], name=g["name"], type=g["type"], preset_channels=g["channels"],
                      channels=[dict(g, category=g["name"])])
    return failed(31, "no such group")


def video_file(path):
    # a document's video: no video encoder is at hand, so a silent sound as long as the video
    doc = next((d for d in STORE.documents if urlsplit(d.get("video_url", "")).path == path), None)
    if doc is None:
        return 404, b"no such video\n", "text/plain"
    data = io.BytesIO()
    with wave.open(data, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(8000)
        w.writeframes(b"\x80" * 8000 * int(doc.get("duration", 1)))
    return 200, data.getvalue(), "audio/wav"


# --- the profile tab's start-up answer, favourites, pictures, China time ------------------------

DATA_FILES = {}  # name -> the JSON of that data file beside documents.json, read once


def data_file(name):
    if name not in DATA_FILES:
        with open(os.path.join(DATA, name), encoding="utf-8") as f:
            DATA_FILES[name] = json.load(f)
    return DATA_FILES[name]


def china_time(seconds=None):
    # the app reads the server's times as China time (UTC+8), "yyyy-MM-dd HH:mm:ss"
    return time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime((time.time() if seconds is None else seconds) + 8 * 3600))


def doc_image(doc):
    return doc.get("image") or media_image(doc["docid"])


def picture(path):
    # a plain 32x32 PNG of one colour, the colour taken from the picture's name (a docid, an icon)
    name = path.rsplit("/", 1)[-1].split(".")[0]
    rgb = hashlib.md5(name.encode("utf-8")).digest()[:3]
    rows = b"".join(b"\x00" + rgb * 32 for _ in range(32))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 32, 32, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def open_app_log(params, account):
    # the start-up call: the profile tab's lines, the reasons offered when a reader dislikes a
    # document, the server's clock (seconds) and the unread counts (the store keeps no message or
    # feedback reply for a user) and the FM categories (fm_categories below)
    conf = data_file("settings.json")  # the server's settings
    return ok(my_page_entry=conf["my_page_entry"], system_dislike_reasons=conf["system_dislike_reasons"],
              systime=int(time.time()), message={"num": 0}, feedback={"num": 0}, fm_category=fm_categories())


def favourite_id(userid, docid):
    return hashlib.md5(("%s/%s" % (userid, docid)).encode("utf-8")).hexdigest()[:16]


def add_favourite(account, docid):
    # the user's favourite of the document, kept with its time (once); answers the favourite's uid
    userid = account["userid"] if account else 0
    STORE.favourites.setdefault(userid, {}).setdefault(docid, time.time())
    return favourite_id(userid, docid)


def favourite_news(params, account):
    # interact/like-news: the article's favourite, kept with its time apart from the thumbs-ups;
    # like: the document's count of favourites
    docid = params.get("docid", "")
    if not STORE.doc(docid):
        return failed(31, "no such document")
    uid = add_favourite(account, docid)
    return ok(docid=docid, like=STORE.card(STORE.doc(docid))["like"], uid=uid)


def like_url(params, account):
    # interact/like-url: a link (a link shared into the app, an outside page) favourited by its url
    # and title, kept once in links under a docid made of the url; its card is an
    # outside page (mtype 3), which the article screen opens at its url in the app's web view
    url = params.get("url", "")
    if not url:
        return failed(31, "no url")
    docid = "0L" + hashlib.md5(url.encode("utf-8")).hexdigest()[:8]
    STORE.links.setdefault(docid, {"docid": docid, "url": url, "title": params.get("title", ""), "mtype": 3,
                                   "source": urlsplit(url).hostname or url, "date": china_time(),
                                   "summary": "", "content": ""})
    return ok(docid=docid, uid=add_favourite(account, docid))


def get_like(params, account):
    # the user's favourites, last favourited first: all of them (count_only), a slice (cstart, cend)
    # of one kind (category; a card type: ctype, as the comic, TV and FM lists ask) or those favourited
    # after last_ts (ms); no tag is kept, so none for tagid
    userid = account["userid"] if account else 0
    mine = STORE.favourites.get(userid, {})
    docids = sorted(mine, key=lambda d: -mine[d])
    if params.get("count_only") == "true":
        return ok(total=len(docids))
    if "last_ts" in params:
        docids = [d for d in docids if mine[d] * 1000 > int_param(params, "last_ts", 0)]
    cards = [STORE.card(STORE.doc(d), userid) for d in docids if not params.get("tagid")]
    if params.get("ctype"):
        cards = [c for c in cards if c["ctype"] == params["ctype"]]
    kinds = {"video": ("video", "video_live"), "audio": ("audio", "album"), "picture": ("picture_gallery",)}
    category = params.get("category", "").lower()
    if category:
        cards = [c for c in cards if c["ctype"] in kinds[category]] if category in kinds else [
            c for c in cards if not any(c["ctype"] in k for k in kinds.values())]
    cstart = max(0, int_param(params, "cstart", 0))
    page = cards[cstart:int_param(params, "cend", len(cards))]
    for card in page:
        when = china_time(mine[card["docid"]])
        card.update(uid=favourite_id(userid, card["docid"]), userid=userid, createTime=when, date=when)
    return ok(result=page, total=len(cards), usertags=[])


def user_block(params, account):
    # the user's block list (op=blocklist); op=block and op=unblock change it
    blocked = STORE.blocked.setdefault(account["userid"] if account else 0, [])
    utk = params.get("utk", "")
    if params.get("op") == "block" and utk and utk not in blocked:
        blocked.append(utk)
    elif params.get("op") == "unblock" and utk in blocked:
        blocked.remove(utk)
    names = {a["utk"]: a["nickname"] for a in STORE.accounts.values()}
    return ok(users=[{"utk": u, "nickname": names.get(u, ""), "profile": ""} for u in blocked])


def user_points(params, account):
    # point/account: the store keeps no points for a user
    return ok(info={"point": 0})


# --- the article's speech (doc_to_speech, under /website_v2/) ---------------------------------
# No speech engine is at hand: a document's speech is a plain tone (a WAV made here) as long as
# reading its text takes, SPEECH_SECONDS_PER_CHAR a character, at most SPEECH_MAX_SECONDS.
SPEECH_RATE = 8000  # samples a second
SPEECH_SECONDS_PER_CHAR = 0.2
SPEECH_MAX_SECONDS = 60
SPEECH_URL = "http://a1.api.example/website_v2/content/speech?docid=%s&vcn=%d"  # served here (any API host)


def doc_to_speech(params, account):
    doc = STORE.doc(params.get("docid", ""))
    if not doc:
        return failed(31, "no such document")
    vcn = int_param(params, "vcn", 0)
    url = SPEECH_URL % (doc["docid"], vcn)
    STORE.speeches[doc["docid"]] = url
    return ok(result={"url": url, "vcn_id": vcn})


def speech(params, account):
    doc = STORE.doc(params.get("docid", ""))
    if not doc:
        return failed(31, "no such document")
    text = doc["title"] + re.sub(r"<[^>]+>", "", doc["content"])
    frames = int(min(len(text) * SPEECH_SECONDS_PER_CHAR, SPEECH_MAX_SECONDS) * SPEECH_RATE)
    half = SPEECH_RATE // 440 // 2  # a 440 Hz square wave, 16-bit mono
    period = (2000).to_bytes(2, "little", signed=True) * half + (-2000).to_bytes(2, "little", signed=True) * half
    out = io.BytesIO()
    with wave.open(out, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(SPEECH_RATE)
        w.writeframes((period * (frames // (2 * half) + 1))[:frames * 2])
    return out.getvalue()


# --- media pages: interests, novels, comics, stocks, TV playbill, audio albums, we-media guides --
# media.json beside documents.json holds them; the short-content, UGC, talk and daily-theme lists
# are the store's documents. No billing here: nothing is ever bought, no order is ever paid.


def media():
    return data_file("media.json")


def media_image(name):
    return picture_url("image", name)


def find(items, key, value):
    return next((item for item in items if item[key] == value), None)


def doc_cards(docs, params, account):
    # a slice cstart..cend of the documents, in the form of the app's news-list parser
    start = max(0, int_param(params, "cstart", 0))
    page = docs[start:int_param(params, "cend", start + PAGE)]
    userid = account["userid"] if account else None
    return dict(result=[STORE.card(d, userid) for d in page], fresh_count=len(page), total_count=len(docs))


def pay_order(params, account):
    # the user's bought albums: none; any order asked after stays unpaid
    if params.get("action") == "query_user_bought":
        return ok(info=[])
    return failed(36, "订单未支付")


def novel_book(novel):
    return {"uuid": novel["uuid"], "bookname": novel["bookname"], "cover": media_image(novel["uuid"])}


def novel_shelf(params, account):
    # opcode 0 adds the uuids to the user's shelf, 1 deletes them, 2 lists the shelf
    shelf = STORE.shelves.setdefault(account["userid"] if account else 0, [])
    novels = {n["uuid"]: n for n in media()["novels"]}
    uuids = [u for u in str(params.get("uuids", "")).split(",") if u]
    opcode = str(params.get("opcode", "2"))
    if opcode == "0":
        added = [u for u in uuids if u in novels and u not in shelf]
        shelf.extend(added)
        return ok(result=[novel_book(novels[u]) for u in added])
    if opcode == "1":
        gone = [u for u in uuids if u in shelf]
        for u in gone:
            shelf.remove(u)
        return ok(count=len(gone))
    return ok(result=[novel_book(novels[u]) for u in shelf])


def novel_info(params, account):
    uuid_ = params.get("uuids", "")
    novel = find(media()["novels"], "uuid", uuid_)
    if novel is None:
        return failed(31, "no such novel")
    return ok(**{uuid_: dict(novel, cover=media_image(uuid_))})


def invite_code_info(params, account):
    # a user's invite code is the account's utk: the inviting user's name and picture
    code = params.get("invite_code", "")
    acc = user_of(code, None)
    if acc is None or acc["utk"] != code:
        return failed(201, "邀请码无效")
    return ok(info={"nickname": acc["nickname"], "profile": media_image(acc["utk"])})


def stock_info(params, account):
    for stock in media()["stocks"]:
        if stock["stock_code"] == params.get("stock_code") and params.get("market") in ("", None, stock["market"]):
            cid = "st" + stock["stock_code"]
            return ok(result=dict(stock, channel_id=cid, fromId=cid, type="stock"))
    return failed(31, "no such stock")


def short_content_list(params, account):
    # the documents besides the one being read
    docs = [d for d in STORE.documents if d["docid"] != params.get("docid")]
    return ok(**doc_cards(docs, params, account))


def ugc_news_list(params, account):
    # the documents as the UGC list's cards (id each), after last_id
    docs = list(STORE.documents)
    if params.get("last_id"):
        docs = docs[next((i + 1 for i, d in enumerate(docs) if d["docid"] == params["last_id"]), len(docs)):]
    userid = account["userid"] if account else None
    return ok(result=[dict(STORE.card(d, userid), id=d["docid"]) for d in docs[:PAGE]], load_more=len(docs) > PAGE)


def talk_news_list(params, account):
    # talk N is the catalogue's channel cN: its documents after last_doclist_id
    talk = int_param(params, "talk_id", 0)
    channel = STORE.channel("c%d" % talk)
    if channel is None:
        return failed(31, "no such talk")
    docs = STORE.docs_of(channel)
    if params.get("last_doclist_id"):
        docs = docs[next((i + 1 for i, d in enumerate(docs) if d["docid"] == params["last_doclist_id"]), len(docs)):]
    answer = doc_cards(docs, {"cend": int_param(params, "count", PAGE)}, account)
    return ok(talk_info={"talk_id": talk, "name": channel["name"], "content_num": len(STORE.docs_of(channel))},
              **answer)


def push_info(params, account):
    # the back button's bubble counts unread pushes: the store sends none
    return ok(back_btn_show_bubble=0, back_btn_bubble_num="0", back_btn_bucket=0,
              back_btn_bubble_type="numbers", show_tips=0)


def audio_tracks(album, paid):
    return [{"id": i + 1, "kind": "track", "docid": "%s-%d" % (album["docid"], i + 1), "track_title": title,
             "order_num": i + 1, "duration": 600, "play_times": 0, "is_paid": paid, "is_free": not paid,
             "is_bought": False} for i, title in enumerate(album["tracks"])]


def pay_resource(params, account):
    # a paid album's detail: the user has to buy it, as nobody ever pays here
    album = find(media()["audio_albums"], "docid", params.get("rid"))
    if album is None:
        return failed(31, "no such album")
    return ok(info={"rid": album["docid"], "cp_number": params.get("cp_number", ""), "programName": album["title"],
                    "programDetails": album["summary"], "presenter": album["source"], "price": album["price"],
                    "img640_640": media_image(album["docid"]), "is_user_need_buy": album["price"] > 0,
                    "sub_info": [{"title": t, "duration": "10:00", "is_resource_free": album["price"] == 0}
                                 for t in album["tracks"]]})


def product_detail(params, account):
    # an audio album with a slice (start, count) of its tracks
    albums = media()["audio_albums"]
    album = find(albums, "docid", params.get("docid"))
    if album is None:
        return failed(31, "no such album")
    paid = album["price"] > 0
    start = max(0, int_param(params, "start", 0))
    return ok(result={"id": albums.index(album) + 1, "docid": album["docid"], "title": album["title"],
                      "image": media_image(album["docid"]), "summary": album["summary"], "source": album["source"],
                      "audio_src": "ximalaya", "play_times": 0, "subscribe_count": 0,
                      "include_track_count": len(album["tracks"]), "is_paid": paid, "is_bought": False,
                      "is_like": bool(account) and album["docid"] in STORE.favourites.get(account["userid"], {}),
                      "removed": False,
                      "price_type_info": [{"price_type": 1, "discounted_price": str(album["price"])}] if paid else [],
                      "tracks": audio_tracks(album, paid)[start:start + int_param(params, "count", 20)]})


def interest_list(params, account):
    # the same interests for the first start page (0/0) and each gender's page (1/1, 1/2)
    m = media()
    return ok(result=[{"page_type": p, "gender": g, "interest_list": m["interests"], "interest_config": m["interest_config"]}
                      for p, g in ((0, 0), (1, 1), (1, 2))])


def playbill_list(params, account):
    # the programme that each TV channel of the category shows at tv_channel_time (ms; now when not
    # given), from its day's programme list (China time)
    at = int_param(params, "tv_channel_time", 0) / 1000 or time.time()
    day = (at + 8 * 3600) // 86400 * 86400 - 8 * 3600
    tvs = media()["tv_channels"]
    cards = []
    for tv in [t for t in tvs if t["category"] == params.get("category_id")] or tvs:
        starts = [day + int(hm[:2]) * 3600 + int(hm[3:]) * 60 for hm, _ in tv["programs"]] + [day + 86400]
        for i, (hm, title) in enumerate(tv["programs"]):
            if starts[i] <= at < starts[i + 1]:
                cards.append({"ctype": "tv_live", "docid": "%s-%s" % (tv["id"], hm.replace(":", "")), "title": title,
                              "start_date": int(starts[i] * 1000), "end_date": int(starts[i + 1] * 1000),
                              "tv_channel_id": tv["id"], "tv_channel_info": {"name": tv["name"]}, "url": ""})
    start = max(0, int_param(params, "cstart", 0))
    page = cards[start:int_param(params, "cend", start + PAGE)]
    return ok(result=page, fresh_count=len(page), total_count=len(cards))


def friend_apps(params, account):
    return ok(result=[dict(a, icon=a["icon"] or media_image("app%d" % i)) for i, a in enumerate(media()["friend_apps"])])


def daily_theme(params, account):
    # a daily theme: its header and the documents of its channel
    theme = find(media()["daily_themes"], "id", params.get("daily_theme_id") or params.get("channel_id"))
    if theme is None:
        return failed(31, "no such theme")
    channel = STORE.channel(theme["channel"])
    answer = doc_cards(STORE.docs_of(channel), params, account)
    info = {"daily_theme_id": theme["id"], "daily_theme_title": theme["title"], "daily_theme_summary": theme["summary"],
            "author_info": {"nickname": theme["author"], "profile": media_image(theme["id"])},
            "bg_image": media_image(theme["id"] + "bg"), "publish_date": china_time()[:10],
            "follower_count": str(booked_by(channel)) if channel else "0",
            "is_subscribed": bool(channel) and channel["channel_id"] in booked_ids(account)}
    answer["result"] = {"daily_theme_info": info, "daily_list": answer["result"]}
    return ok(**answer)


def comic_chapter(comic, i):
    return {"chapter_id": "%s-%d" % (comic["docid"], i + 1), "album_id": comic["album_id"], "title": comic["chapters"][i],
            "order_num": i + 1, "is_free": True, "is_paid": False, "image": media_image("%s-%d" % (comic["docid"], i + 1)),
            "updated_at": comic["updated_at"], "url": ""}


def comic_album(comic):
    return {"docid": comic["docid"], "album_id": comic["album_id"], "title": comic["title"], "summary": comic["summary"],
            "comic_short_summary": comic["summary"], "source": comic["source"], "album_tags": comic["album_tags"],
            "is_finished": comic["is_finished"], "a_score": comic["a_score"], "popularity": comic["popularity"],
            "cover_v": media_image(comic["docid"]), "cover_h": media_image(comic["docid"] + "h"), "is_paid": False,
            "include_track_count": len(comic["chapters"]), "updated_at": comic["updated_at"],
            "first_chapter_data": comic_chapter(comic, 0),
            "newest_chapter_data": comic_chapter(comic, len(comic["chapters"]) - 1)}


def comic_page(albums, params):
    page, count = max(1, int_param(params, "page", 1)), int_param(params, "count", 20)
    return [comic_album(a) for a in albums[(page - 1) * count:page * count]], page * count < len(albums)


def comic_rank_list(params, account):
    return ok(result=[{"kind": b["kind"], "key": b["key"], "rankList": {"name": b["name"], "rank_list_id": b["rank_list_id"]}}
                      for b in media()["comic_boards"]])


def comic_rank_albums(params, account):
    board = find(media()["comic_boards"], "rank_list_id", params.get("rank_list_id"))
    if board is None:
        return failed(31, "no such board")
    albums, more = comic_page([find(media()["comics"], "docid", d) for d in board["albums"]], params)
    return ok(result={"albums": albums, "load_more": more})


def comic_classify(params, account):
    # the comics of the chosen tag and progress, hottest (score) or newest first, a page at a time
    comics = media()["comics"]
    tag, progress = params.get("album_tags", "全部"), params.get("is_finished", "全部")
    comics = [c for c in comics if tag in ("", "全部") or tag in c["album_tags"]]
    comics = [c for c in comics if progress in ("", "全部") or c["is_finished"] == (progress == "完结")]
    newest = params.get("album_order") == "最新"
    comics.sort(key=lambda c: c["updated_at"] if newest else "%03d" % c["a_score"], reverse=True)
    albums, more = comic_page(comics, params)
    context = [{"category_name": k["category_name"], "multi": False, "tags": k["tags"],
                "selected": [params.get(k["key"]) or k["tags"][0]]} for k in media()["comic_categories"]]
    return ok(result={"albums": albums, "context": context, "load_more": more})


def comic_detail(params, account):
    # a comic and its chapters from order number start on, upwards (track_order 1) or downwards
    comic = find(media()["comics"], "docid", params.get("docid"))
    if comic is None:
        return failed(31, "no such comic")
    chapters = [comic_chapter(comic, i) for i in range(len(comic["chapters"]))]
    start, count = int_param(params, "start", 1), int_param(params, "count", 20)
    if params.get("track_order") == "-1":
        chapters = [c for c in reversed(chapters) if start <= 0 or c["order_num"] <= start]
    else:
        chapters = [c for c in chapters if c["order_num"] >= start]
    return ok(result=dict(comic_album(comic), chapters=chapters[:count], load_more=len(chapters) > count))


def wemedia_channel(acc):
    return {"channel_id": acc["channel_id"], "id": acc["channel_id"], "fromId": acc["channel_id"], "name": acc["name"],
            "type": "media", "summary": acc["summary"], "image": media_image(acc["channel_id"])}


def wemedia_tutorial(params, account):
    # the categories, and the accounts of the chosen ones (categories: ids joined with ',')
    cats = media()["wemedia_categories"]
    chosen = params.get("categories", "").split(",")
    return ok(categories=[{"id": c["id"], "name": c["name"]} for c in cats],
              package=[wemedia_channel(a) for c in cats if c["id"] in chosen for s in c["subs"] for a in s["accounts"]])


def wemedia_new_user_guide(params, account):
    # the first categories with their second ones, and the accounts of the chosen (else the first) pair
    cats = media()["wemedia_categories"]
    first = find(cats, "name", params.get("cate_first")) or cats[0]
    second = find(first["subs"], "name", params.get("cate_second")) or first["subs"][0]
    return ok(cate_first_list=[{"cate_first": c["name"], "cate_second_list": [{"cate_second": s["name"]} for s in c["subs"]]}
                               for c in cats],
              cate_second_list=[{"cate_second": s["name"]} for s in first["subs"]],
              result=[wemedia_channel(a) for a in second["accounts"]])


# --- the catalogue's screens and the user's own lists (catalog.json: categories, channel info, hot
# words, medals, themes, dislike reasons); what a new user has none of is an empty list -----------

def catalog():
    return data_file("catalog.json")


def picture_url(kind, name):
    return "http://i1.img-cdn.example/%s/%s.png" % (kind, name)


def booked_ids(account):
    return account["channels"] if account else [c["channel_id"] for c in STORE.channels[:HOME_CHANNELS]]


def booked_by(channel):
    return sum(1 for a in STORE.accounts.values() if channel["channel_id"] in a["channels"])


def user_of(key, account):
    # a user named by userid or utk; else the asking account
    for a in STORE.accounts.values():
        if key and key in (str(a["userid"]), a["utk"]):
            return a
    return account


def user_info(user):
    return {"userid": user["userid"], "utk": user["utk"], "nickname": user["nickname"], "profile": "",
            "usertype": user.get("usertype", "guest"), "intro": user.get("intro", "")}


def navi_item(channel):
    return {"template": "channel", "name": channel["name"], "from_id": channel["fromId"],
            "type": channel["type"], "image": picture_url("channel", channel["channel_id"])}


def client_version(params, account):
    # the newest version is the one that asks (cv): nothing to update to
    return ok(result={"latest_version": {"version": params.get("cv", ""), "url": "", "description": ""}})


def recommend_channel(params, account):
    booked = booked_ids(account)
    found = [c for c in STORE.channels[1:] if c["channel_id"] not in booked]
    return ok(channels=found[:int_param(params, "num", PAGE)])


def hot_words(params, account):
    return ok(result={"hot_words_list": [{"hot_word": w} for w in catalog()["hot_words"]]})


def channel_categories(params, account):
    cats = catalog()["categories"]
    cat = next((c for c in cats if c["id"] == params.get("selected")), cats[0])
    channels = [c for c in (STORE.channel(n) for n in cat["channels"]) if c]
    return ok(selected=cat["id"],
              categories=[{"id": c["id"], "name": c["name"], "image": picture_url("category", c["id"])} for c in cats],
              channels=[dict(c, bookcount="%d人订阅" % booked_by(c)) for c in channels])


def channel_news(params, account):
    # news-list-for-channel; with only_meta, the channel's own card and its tabs (NaviChannelActivity)
    if str(params.get("only_meta")).lower() != "true":
        return news_list(params, account)
    channel = STORE.channel(params.get("channel_id", ""))
    if channel is None:
        return failed(31, "no such channel")
    dates = [d["date"] for d in STORE.docs_of(channel)]
    meta = dict(catalog()["channel_info"].get(channel["name"], {}), ctype="movie_meta",
                docid="meta_" + channel["channel_id"], name=channel["name"], from_id=channel["fromId"],
                image=picture_url("channel", channel["channel_id"]), release_date=max(dates) if dates else "")
    tabs = [channel] + [c for c in STORE.channels[1:] if c is not channel]
    navi = {"ctype": "interest_navigation", "docid": "navi_" + channel["channel_id"], "displayStyle": "tab",
            "columns": [navi_item(c) for c in tabs[:4]]}
    return ok(result=[meta, navi], channel_name=channel["name"])


def discover_list(params, account):
    # a theme's documents: those named in contentids, else its channel's
    userid = account["userid"] if account else None
    theme = find(catalog()["themes"], "id", params.get("album_id"))
    docs = [d for d in (STORE.doc(i) for i in (params.get("contentids") or "").split(",")) if d]
    if not docs and theme and STORE.channel(theme["channel"]):
        docs = STORE.docs_of(STORE.channel(theme["channel"]))
    album = {"album": {"name": theme["name"], "description": theme["description"]}} if theme else {}
    return ok(result=[STORE.card(d, userid) for d in docs[:30]], **album)


def theme_channel(theme):
    return {"channel_id": theme["id"], "fromId": theme["id"], "name": theme["name"], "type": "theme",
            "summary": theme["description"], "image": picture_url("theme", theme["id"])}


def config_misc(params, account):
    return ok(interest_channels_theme=[theme_channel(t) for t in catalog()["themes"]])


def theme_list(params, account):
    word = params.get("keyword", "")
    found = [t for t in catalog()["themes"] if word in t["name"] or word in t["description"]]
    start = max(0, int_param(params, "start", 0))
    return ok(hasmore=start + PAGE < len(found), result=[
        {"name": t["name"], "fromid": t["id"], "card_bg": picture_url("theme", t["id"]),
         "channel": {"topicSummary": t["description"]}} for t in found[start:start + PAGE]])


def navigation_for_vertical(params, account):
    interest = unquote(params.get("interest_id", ""))
    cat = next((c for c in catalog()["categories"] if interest in (c["id"], c["name"])), None)
    channels = [STORE.channel(n) for n in cat["channels"]] if cat else STORE.channels[1:]
    return ok(documents=[{"columns": [navi_item(c) for c in channels if c], "use_name_index": False}])


def medals_of(user):
    # the times (China time, oldest first) of what each rule counts; a medal is won at its need-th
    done = {"account": [user["created"]],
            "comments": sorted(c["createAt"] for items in STORE.comments.values() for c in items
                               if c["utk"] == user["utk"]),
            "likes": sorted(t for key, t in STORE.like_times.items() if key.startswith("%s/" % user["userid"]))}
    won = [(i, m) for i, m in enumerate(catalog()["medals"]) if len(done[m["rule"]]) >= max(m["need"], 1)]
    return [{"title": m["title"], "summary": m["summary"], "icon": picture_url("medal", "medal%d" % i),
             "create_time": done[m["rule"]][max(m["need"], 1) - 1], "count": len(won)} for i, m in won]


def medal_list(params, account):
    user = user_of(params.get("search_userid", ""), account)
    if user is None:
        return failed(31, "no such user")
    medals = medals_of(user)
    return ok(user_info=user_info(user), medal_info=medals, medal_count=len(medals))


def profile_navigation(params, account):
    user = user_of(params.get("profile_id", ""), account)
    if user is None:
        return failed(31, "no such user")
    medals = medals_of(user)
    info = {"user_info": user_info(user), "self": user is account,
            "following_count": len(STORE.follows.get(user["userid"], [])),
            "follower_count": sum(1 for f in STORE.follows.values() if user["userid"] in f),
            "medal_info": medals[0] if medals else None}
    tabs = [{"template": "trend", "name": "动态", "profile_id": user["utk"], "tab": "all", "itemId": "trend"}]
    return ok(profile_info=info, profile_navigation={"columns": tabs, "default_tab_idx": 0})


def user_friend(params, account):
    # op: following, follower, create (follow uid/utk), delete (unfollow)
    me = account["userid"] if account else 0
    following = STORE.follows.setdefault(me, [])
    other = user_of(params.get("uid") or params.get("utk"), None)
    op = params.get("op", "following")
    if other and op == "create" and other["userid"] not in following:
        following.append(other["userid"])
    if other and op == "delete" and other["userid"] in following:
        following.remove(other["userid"])
    if op == "follower":
        return ok(follower=[dict(user_info(a), username=a["username"], relation=0)
                            for a in STORE.accounts.values() if me in STORE.follows.get(a["userid"], [])])
    return ok(following=[dict(user_info(STORE.accounts[u]), username=STORE.accounts[u]["username"], relation=1)
                         for u in following])


def time_line(params, account):
    # the followed users' doings: none are kept, so an empty page
    me = account["userid"] if account else 0
    return ok(following_count=len(STORE.follows.get(me, [])), update_num=0, result=[], has_more=False,
              ts=int(time.time()))


def user_token(params, account):
    if account is None:
        return failed(31, "not logged in")
    return ok(token=account.setdefault("token", uuid.uuid4().hex))


def get_captcha(params, account):
    return ok(image=picture_url("captcha", uuid.uuid4().hex[:12]))


def thumb_up_news(params, account):
    userid = account["userid"] if account else 0
    liked = [d for d in STORE.documents if userid in STORE.likes.get(d["docid"], [])]
    cstart = max(0, int_param(params, "cstart", 0))
    return ok(result=[STORE.card(d, userid) for d in liked[cstart:int_param(params, "cend", cstart + PAGE)]],
              total=len(liked))


def dislike_reasons(doc):
    # a document's dislike reasons, each with the fromId it blocks: its source and its channel (屏蔽),
    # then the catalogue's (the card's popup puts the last two under 反馈劣质内容)
    channel = STORE.channel(doc.get("channel", ""))
    return ([("来源：" + doc["source"], "")] + ([("频道：" + channel["name"], channel["fromId"])] if channel else [])
            + [(word, "") for word in catalog()["dislike_reasons"]])


def dislike_reason(params, account):
    # per document: its dislike reasons (the card's) and their fromIds
    reasons, from_ids = {}, {}
    for docid in params.get("docids", "").split(","):
        doc = STORE.doc(docid)
        if doc is not None:
            reasons[docid] = [word for word, _ in dislike_reasons(doc)]
            from_ids[docid] = [from_id for _, from_id in dislike_reasons(doc)]
    return ok(result=reasons, result_fromid=from_ids)


def comment_replies(params, account):
    docid, c = find_comment(params.get("comment_id", ""))
    if c is None:
        return failed(31, "no such comment")
    replies = replies_of(STORE.comments[docid], c, account)
    ids = [r["comment_id"] for r in replies]
    after = ids.index(params["last_reply_id"]) + 1 if params.get("last_reply_id") in ids else 0
    comment = dict(c, replies=replies[after:after + int_param(params, "count", len(replies))],
                   reply_n=len(replies), mine=bool(account) and c["utk"] == account["utk"])
    return ok(reply_n=len(replies), comment=comment, document=STORE.card(STORE.doc(docid)))


# --- replies, the user's channels of one type, the profile's fields, comment likes and deletes,
# channels unbooked ----------------------------------------------------------------------------

def replies_of(items, comment, account):
    # a top comment's thread: the replies to it and to its replies, oldest first (reply_to names the
    # comment or reply answered, reply_id the reply itself, as the app's comment parser reads them)
    return [dict(r, mine=bool(account) and r["utk"] == account["utk"])
            for r in items if r.get("thread_id") == comment["comment_id"]]


def catalogue_channel(cid):
    # a theme (catalog.json), a we-media account or an FM station (media.json) that a user books by its
    # id: a channel of the store from then on, of its type
    theme = find(catalog()["themes"], "id", cid)
    accounts = [a for c in media()["wemedia_categories"] for s in c["subs"] for a in s["accounts"]]
    wemedia = find(accounts, "channel_id", cid)
    station = next((s for c in media()["fm_categories"] for s in c["stations"] if s["fromId"] == cid), None)
    if theme:
        channel = theme_channel(theme)
    elif wemedia:
        channel = wemedia_channel(wemedia)
    elif station:
        channel = dict(station, channel_id=cid, type="fm", image=media_image(cid))
    else:
        return None
    channel = dict(channel, disable_op=0, movable=1, deletable=1)
    STORE.channels.append(channel)
    return channel


def user_type_channels(params, account):
    # group/get-user-channels: the channels of one type (theme, media, fm) that the user (utk, else the
    # asking account) booked in the group; a slice start..start+count
    user = user_of(params.get("utk", ""), account)
    group = next((g for g in STORE.groups if params.get("group_id") in (g["group_id"], g["fromId"])), None)
    ids = group["channels"] if group else booked_ids(user)
    found = [c for c in (STORE.channel(cid) for cid in ids) if c and c["type"] == params.get("type")]
    start = max(0, int_param(params, "start", 0))
    page = found[start:start + int_param(params, "count", len(found))]
    themes = {t["id"]: STORE.channel(t["channel"]) for t in catalog()["themes"]}
    extra = {  # what each type's parser reads beside the channel: a theme's picture and count, a station's line
        "theme": lambda c: {"card_bg": c.get("image", ""), "theme_doc_count": len(STORE.docs_of(themes[c["channel_id"]]))
                            if themes.get(c["channel_id"]) else 0},
        "fm": lambda c: {"doctitle": c.get("doctitle") or c["name"]}}.get(params.get("type"), lambda c: {})
    return ok(channels=[dict(c, **extra(c)) for c in page], hasmore=int(start + len(page) < len(found)))


PROFILE_FIELDS = ("sex", "birthday", "location", "intro")


def user_profile(params, account):
    # user/user-info: the profile's fields that the request sends (action=update with one of them, or
    # utk with intro) are kept on the account; answers the profile (no coins are given here)
    if account is None:
        return failed(31, "not logged in")
    account.update((k, str(params[k])) for k in PROFILE_FIELDS if k in params)
    return ok(result=dict({k: account.get(k, "") for k in PROFILE_FIELDS}, coinflag=False, coin_num=0))


def set_nickname(params, account):
    if account is None or not params.get("nickname"):
        return failed(31, "not logged in or no nickname")
    account["nickname"] = params["nickname"]
    return ok()


def find_comment(cid):
    return next(((docid, c) for docid, items in STORE.comments.items() for c in items if c["comment_id"] == cid),
                (None, None))


def like_comment(params, account):
    # interact/like-comment: op=cancel takes the user's like back; answers the new count
    docid, item = find_comment(params.get("comment_id", ""))
    if item is None:
        return failed(31, "no such comment")
    likers = STORE.comment_likes.setdefault(item["comment_id"], [])
    userid = account["userid"] if account else 0
    if params.get("op") == "cancel" and userid in likers:
        likers.remove(userid)
    elif params.get("op") != "cancel" and userid not in likers:
        likers.append(userid)
    item["like"] = len(likers)
    return ok(like=item["like"])


def del_comment(params, account):
    # interact/del-comment: the user's own comment (comment_id) with its thread, or reply (reply_id)
    docid, item = find_comment(params.get("comment_id") or params.get("reply_id") or "")
    if item is None or account is None or item["utk"] != account["utk"]:
        return failed(31, "no such comment of the user")
    STORE.comments[docid] = [c for c in STORE.comments[docid]
                             if item["comment_id"] not in (c["comment_id"], c.get("thread_id"))]
    return ok()


def delete_channel(params, account):
    # channel/delete: deleted_channels (ids) leave the user's channels
    gone = [cid for cid in params.get("deleted_channels") or [] if account and cid in account["channels"]]
    for cid in gone:
        account["channels"].remove(cid)
    return ok(deleted_channels=gone)


# --- a favourite taken back; a dislike's block list; the FM categories and their stations (media.json)

def unfavourite_news(params, account):
    # interact/dislike-news: the user's favourites named by their uids (joined with ';'), else the
    # user's favourite of the document (docid; a reader's dislike, with its reasons in detail, takes
    # back none: it may block a source or channel, see block_disliked); each leaves the store's
    # favourites, listed in deleted with the document's count of favourites left
    userid = account["userid"] if account else 0
    block_disliked(params, account)
    mine = STORE.favourites.get(userid, {})
    uids = params.get("uids", "").split(";") if params.get("uids") else []
    docid = "" if uids or params.get("detail") else params.get("docid", "")
    deleted = []
    for d in [d for d in mine if favourite_id(userid, d) in uids or d == docid]:
        del mine[d]
        deleted.append({"source_docid": d, "uid": favourite_id(userid, d), "like": STORE.card(STORE.doc(d))["like"]})
    return ok(deleted=deleted)


def block_disliked(params, account):
    # a reader's dislike (interact/dislike-news, interact/delete-doc) whose reason (detail: a JSON
    # array of the reasons) is 来源：<source> or 频道：<channel> blocks that source or channel, under
    # the fromId that the request names (channel_fromids), else the channel's fromId or the source's
    # name; the block list's un-block (cancel) takes out the wemedia_fromids and channel_fromids
    lists = STORE.dislikes.setdefault(account["userid"] if account else 0, {"wemedia_list": [], "channel_list": []})
    if params.get("cancel"):
        for key, ids in (("wemedia_list", "wemedia_fromids"), ("channel_list", "channel_fromids")):
            lists[key] = [b for b in lists[key] if b["fromId"] not in (params.get(ids) or "").split(",")]
        return
    for reason in json.loads(params.get("detail") or "[]"):
        kind, _, name = reason.partition("：")
        channel = STORE.channel(name) if kind == "频道" else None
        key = {"来源": "wemedia_list", "频道": "channel_list"}.get(kind)
        from_id = params.get("channel_fromids") or (channel["fromId"] if channel else name)
        if key and name and all(b["fromId"] != from_id for b in lists[key]):
            lists[key].append({"fromId": from_id, "name": name})


def dislike_doc(params, account):
    # interact/delete-doc: a card's dislike (the reader's reasons in detail, the fromIds in channel_fromids)
    block_disliked(params, account)
    return ok()


def dislike_list(params, account):
    # the user's block list: the sources (wemedia_list) and channels (channel_list) blocked
    lists = STORE.dislikes.get(account["userid"] if account else 0, {"wemedia_list": [], "channel_list": []})
    return ok(result=lists)


def fm_categories():
    # open-app-log's fm_category: each category's title, picture and subtype
    return [{"title": c["title"], "subtype": c["subtype"], "image": media_image(c["subtype"])}
            for c in media()["fm_categories"]]


def fm_channels(params, account):
    # channel/fm-channels: the stations of one category (subtype), a slice start..start+count
    category = find(media()["fm_categories"], "subtype", params.get("subtype", ""))
    stations = category["stations"] if category else []
    start = max(0, int_param(params, "start", 0))
    page = stations[start:start + int_param(params, "count", len(stations))]
    return ok(channels=[dict(s, image=media_image(s["fromId"])) for s in page],
              hasmore=int(start + len(page) < len(stations)))


def empty_list(**lists):
    return lambda params, account: ok(**lists)


API = {
    "user/login-as-guest": login_as_guest,
    "user/login-mobile": login_mobile,
    "user/get-info": get_info,
    "group/get-channels": group_channels,
    "contents/content": content,
    "contents/related-news2": related,
    "contents/comments-by-hot": comments,
    "contents/comments-hotspot": comments,
    "interact/add-comment": add_comment,
    "channel/search-channel": search_channel,
    "channel/create": create_channel,
    "channel/batch-modify": batch_modify,
    "group/group-set-order": group_set_order,
    "push/binding-token-for-android": bind_push_token,
    "interact/like-news": favourite_news,
    "interact/like-url": like_url,  # a link's favourite
    "interact/thumbsup-news": like_news,  # the article's thumbs-up
    "proxy/open-app-log": open_app_log,
    "interact/get-like": get_like,
    "user/block": user_block,
    # the store keeps no message for a user: none, and no count
    "message/get-message": empty_list(message=[], msg_count=0, user_msg_count=0, sys_msg_count=0),
    "point/account": user_points,
    "contents/comments-expression": empty_list(expressions=[]),  # no gif emotion or comment template
    "mall/rank-list": empty_list(result=[]),  # no audio ranking
    "config/client-version": client_version,
    "channel/recommend-channel": recommend_channel,
    "config/channel-categories": channel_categories,
    "channel/news-list-for-channel": channel_news,
    "channel/news-list-for-discover-list": discover_list,
    "config/misc": config_misc,
    "channel/theme-list": theme_list,
    "channel/navigation-for-vertical": navigation_for_vertical,
    "user/medal-list": medal_list,
    "channel/profile-navigation": profile_navigation,
    "user/friend": user_friend,
    "user/time-line": time_line,
    "user/token": user_token,
    "user/get-captcha": get_captcha,
    "interact/get-thumb-up-news": thumb_up_news,
    "contents/dislike-reason": dislike_reason,
    "contents/comment-replies": comment_replies,
    "group/get-user-channels": user_type_channels,
    "user/user-info": user_profile,
    "user/set-nickname": set_nickname,
    "interact/like-comment": like_comment,
    "interact/del-comment": del_comment,
    "channel/delete": delete_channel,
    "interact/dislike-news": unfavourite_news,
    "channel/fm-channels": fm_channels,
    "push/get-push": empty_list(result=[], total=0, more=False),
    "feedback/get-feedback": empty_list(feedback=[]),
    "interact/dislike-list": dislike_list,
    "interact/delete-doc": dislike_doc,
    "pay/order": pay_order,
    "pay/resource": pay_resource,
    "mall/product-detail": product_detail,
    "novel/shelf": novel_shelf,
    "novel/novel-info": novel_info,
    "invite/get-invite-code-info": invite_code_info,
    "channel/stock-info": stock_info,
    "channel/short-content-recommend-list": short_content_list,
    "ugc/news-list": ugc_news_list,
    "talk/news-list-for-talk": talk_news_list,
    "push/info": push_info,
    "open_interest/interest-list": interest_list,
    "migu/playbill-list": playbill_list,
    "data/friend-apps": friend_apps,
    "daily_consume/theme-profile": daily_theme,
    "comic/rank-list": comic_rank_list,
    "comic/rank-albums": comic_rank_albums,
    "comic/classify": comic_classify,
    "comic/detail": comic_detail,
    "channel/wemedia-tutorial": wemedia_tutorial,
    "channel/wemedia-new-user-guide": wemedia_new_user_guide,
}

API_V2 = {  # the paths under /website_v2/
    "content/doc_to_speech": doc_to_speech,
    "content/speech": speech,  # the sound that doc_to_speech's url names
    "api/hot_words/search/query_effect": hot_words,
}


def route(path):
    if path.startswith("/website_v2/"):
        return API_V2.get(path[len("/website_v2/"):].strip("/"))
    if not path.startswith("/Website/"):
        return None
    name = path[len("/Website/"):].strip("/")
    if name in API:
        return API[name]
    if name.startswith("channel/news-list-for-"):
        return news_list
    if name in EMPTY_SUCCESS:
        return empty_list()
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
            if host in IMAGE_HOSTS:
                return self.answer(200, picture(path), "image/png")
            if host == MEDIA_HOST:
                return self.answer(*video_file(path))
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
        if isinstance(result, bytes):
            return self.answer(200, result, "audio/wav")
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
    global STORE, DATA
    parser = argparse.ArgumentParser(description="Replacement of the news API server (an HTTP proxy).")
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--data", default=os.path.join(HERE, "documents.json"))
    parser.add_argument("--verbose", action="store_true", default=bool(os.environ.get("NEWSAPI_VERBOSE")),
                        help="log each request to stderr (also with NEWSAPI_VERBOSE=1)")
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        STORE = Store(json.load(f))
    DATA = os.path.dirname(os.path.abspath(args.data))
    load_groups()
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
