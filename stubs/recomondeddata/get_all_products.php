{"about": "stand-in for the recommended-apps server: its product list, served from stubs/ by python3 -m http.server",
 "products": [
  {"uid": "99", "name": "oldmap", "appname": "Old Map", "url": "market://details?id=example.oldmap"},
  {"uid": "100", "name": "compass", "appname": "Compass", "url": "market://details?id=example.compass"},
  {"uid": "101", "name": "weather", "appname": "Weather", "url": "market://details?id=example.weather"},
  {"uid": "102", "name": "torch", "appname": "Torch", "url": "market://details?id=example.torch"},
  {"uid": "150", "name": "ruler", "appname": "Ruler", "url": "market://details?id=example.ruler"},
  {"uid": "160", "name": "notes", "appname": "Notes", "url": "market://details?id=example.notes"},
  {"uid": "170", "name": "speedo", "appname": "Speedometer", "url": "market://details?id=example.speedo"},
  {"uid": "180", "name": "noicon", "appname": "No Icon", "url": "market://details?id=example.noicon"},
  {"uid": "200", "name": "radio", "appname": "Radio", "url": "market://details?id=example.radio"}
]}
