#!/usr/bin/env python3
"""A stand-in for the app-maker platform's REST API, not the platform: a small in-memory JSON store
that lets every LannorenApi call run on this machine. No accounts, no checks, and payments stay unpaid.

    python3 stubs/platform_server.py [PORT]     (port 8080 by default, on 127.0.0.1 only)

A resource path is the request path without its query and without a trailing ".json".
GET answers the value at the path, else the values stored one level under it, else 404.
POST stores the body under path/<id> (an "id" from a counter is added when it has none).
PUT merges an object body into the object at the path (another body replaces it).
DELETE removes the value at the path and answers it.
A last segment create / update or add / remove stands for a POST / PUT / DELETE of its parent.
A POST to .../cart/purchase/... or .../cart/confirm answers 402 and stores nothing.
"""
import email.parser
import email.policy
import itertools
import json
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

store = {}
ids = itertools.count(1)
ACTIONS = {'create': 'POST', 'update': 'PUT', 'add': 'PUT', 'remove': 'DELETE'}


def parse_body(content_type, raw):
    """JSON as sent; form fields and multipart parts as one object of name to value."""
    if not raw:
        return None
    if content_type.startswith('application/x-www-form-urlencoded'):
        return dict(urllib.parse.parse_qsl(raw.decode(), keep_blank_values=True))
    if content_type.startswith('multipart/'):
        message = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b'Content-Type: ' + content_type.encode() + b'\r\n\r\n' + raw)
        return {part.get_param('name', header='content-disposition'):
                part.get_filename() or part.get_payload(decode=True).decode()
                for part in message.iter_parts()}
    return json.loads(raw)


def handle(method, path, body):
    """Answers (status, value) for one request on the store."""
    parent, _, last = path.rpartition('/')
    if last in ACTIONS:
        method, path = ACTIONS[last], parent
    if method == 'POST' and ('/cart/purchase/' in path or path.endswith('/cart/confirm')):
        return 402, {'error': 'unpaid'}
    if method == 'GET':
        if path in store:
            return 200, store[path]
        children = [value for key, value in store.items() if key.rpartition('/')[0] == path]
        return (200, children) if children else (404, {'error': 'not found'})
    if method == 'POST':
        body = {} if body is None else body
        if isinstance(body, dict) and 'id' not in body:
            body['id'] = next(ids)
        key = body['id'] if isinstance(body, dict) else next(ids)
        store[f'{path}/{key}'] = body
        return 200, body
    if method == 'PUT':
        old = store.get(path)
        store[path] = dict(old, **body) if isinstance(old, dict) and isinstance(body, dict) else body
        return 200, store[path]
    if method == 'DELETE':
        return (200, store.pop(path)) if path in store else (404, {'error': 'not found'})
    return 405, {'error': 'method not allowed'}


class Handler(BaseHTTPRequestHandler):
    def serve(self):
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        body = parse_body(self.headers.get('Content-Type', ''), raw)
        print(self.command, self.path, json.dumps(body), flush=True)
        path = urllib.parse.urlsplit(self.path).path.removesuffix('.json')
        status, value = handle(self.command, path, body)
        answer = json.dumps(value).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)

    do_GET = do_POST = do_PUT = do_DELETE = serve

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f'platform stand-in on http://127.0.0.1:{port}', flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
