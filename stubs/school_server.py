#!/usr/bin/env python3
"""Stand-in for the school's web server, which is not part of the app.

It answers what the app asks of www.school.example (http, port 80) and reports.example (https, port 443)
from the JSON files in stubs/data, reading the params that the app posts: events for a tpid, the subjects
of a ClassId, the GR numbers of a txtUid, a student's report card for a grNumber and ExamName, and the
syllabus files in stubs/Syllabus. It stands in for the school's fee records too: its data answers unpaid.
Each folder named on the command line adds its JSON files' entries to those of stubs/data.

Usage: python3 stubs/school_server.py [more-data-dir ...]   (as root, with target/stub-tls made by
`mvn generate-test-resources`; point the host names at 127.0.0.1, as stubs/hosts does for the tests)
"""
import json
import os
import ssl
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
TLS = os.path.join(HERE, '..', 'target', 'stub-tls')
REPORT_EXAMS = {'showReportF1N.php': ('QT', 'FA2', 'FA3', 'FA4'), 'ta1_result.php': ('TR1',),
                'ta2_result.php': ('TR2',)}
MARK_FIELDS = ('subjectName', 'Fa', 'Gp', 'FA1GD', 'FA2GD', 'FA3GD', 'FA4GD', 'SA1GD', 'SA2GD')


def load(folders):
    data = {}
    for folder in folders:
        for name in sorted(os.listdir(folder)):
            if name.endswith('.json'):
                with open(os.path.join(folder, name), encoding='utf-8') as f:
                    data.setdefault(name[:-5], {}).update(json.load(f))
    return data


DATA = load([os.path.join(HERE, 'data')] + sys.argv[1:])


def events(p):
    found = DATA['events'].get(p.get('tpid'))
    return {'success': 1, 'products': found} if found else {'success': 0, 'message': 'No events found'}


def syllabus(p):
    found = DATA['syllabus'].get(p.get('ClassId'))
    return {'success': 1, 'products': found} if found else {'success': 0, 'message': 'No syllabus found'}


def gr_numbers(p):
    uid = p.get('txtUid', '')
    found = DATA['grdata'].get(uid)
    if not found:
        return {'error': 1, 'error_msg': 'No GR number is registered for this user'}
    return {'error': 0, 'uid': uid, 'products': found}


def report(page, p):
    student = DATA['reports'].get(p.get('grNumber'))
    exam = p.get('ExamName')
    if not student or exam not in REPORT_EXAMS[page] or exam not in student['exams']:
        return {'error': 1, 'error_msg': 'No report card found'}
    answer = {k: v for k, v in student.items() if k != 'exams'}
    answer['error'] = 0
    answer['products'] = [{k: row.get(k, '') for k in MARK_FIELDS} for row in student['exams'][exam]]
    return answer


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer()

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        self.answer(self.rfile.read(length).decode('utf-8'))

    def answer(self, body=''):
        url = urlparse(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query + '&' + body).items()}
        page = url.path.rsplit('/', 1)[-1]
        if url.path.startswith('/Syllabus/'):
            path = os.path.join(HERE, 'Syllabus', os.path.basename(url.path))
            if not os.path.isfile(path):
                return self.send_error(404)
            with open(path, 'rb') as f:
                return self.send(f.read(), 'application/pdf')
        if page in REPORT_EXAMS:
            result = report(page, params)
        elif page in ROUTES:
            result = ROUTES[page](params)
        else:
            return self.send_error(404)
        self.send(json.dumps(result).encode('utf-8'), 'application/json')

    def send(self, content, content_type):
        self.send_response(200)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(content)))
        self.end_headers()
        self.wfile.write(content)


ROUTES = {'showEvent.php': events, 'showSyllabus.php': syllabus, 'grdata.php': gr_numbers}

if __name__ == '__main__':
    http = ThreadingHTTPServer(('127.0.0.1', 80), Handler)
    https = ThreadingHTTPServer(('127.0.0.1', 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(TLS, 'cert.pem'), os.path.join(TLS, 'key.pem'))
    https.socket = context.wrap_socket(https.socket, server_side=True)
    threading.Thread(target=https.serve_forever, daemon=True).start()
    print('school server stand-in: http on 127.0.0.1:80, https on 127.0.0.1:443', flush=True)
    http.serve_forever()
